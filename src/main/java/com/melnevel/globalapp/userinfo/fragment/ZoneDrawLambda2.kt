/*
 * Gives drawFunction a callable with one Int parameter, bound to a fragment and seventeen
 * MutableState holders. The holders are max, rest and LT heart rate states plus fourteen zone
 * percent states: five plain, five reserve and four LH. Each invoke forwards every captured
 * reference unchanged together with the fixed code 15. Because the instance implements (Int) ->
 * Unit, it can be passed wherever such a lambda is expected.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Passes the captured heart rate states, the fixed code 15 and the given value to drawFunction.
 */
class ZoneDrawLambda2(
    private val fragment: UserHrZoneSettingFragment,
    private val maxHRDelegate: MutableState<Int>,
    private val restHRDelegate: MutableState<Int>,
    private val ltHRDelegate: MutableState<Int>,
    private val zone1PercentDelegate: MutableState<Double>,
    private val zone2PercentDelegate: MutableState<Double>,
    private val zone3PercentDelegate: MutableState<Double>,
    private val zone4PercentDelegate: MutableState<Double>,
    private val zone5PercentDelegate: MutableState<Double>,
    private val zone1PercentReserveDelegate: MutableState<Double>,
    private val zone2PercentReserveDelegate: MutableState<Double>,
    private val zone3PercentReserveDelegate: MutableState<Double>,
    private val zone4PercentReserveDelegate: MutableState<Double>,
    private val zone5PercentReserveDelegate: MutableState<Double>,
    private val zone1PercentLHDelegate: MutableState<Double>,
    private val zone2PercentLHDelegate: MutableState<Double>,
    private val zone3PercentLHDelegate: MutableState<Double>,
    private val zone4PercentLHDelegate: MutableState<Double>
) : (Int) -> Unit {
    /**
     * The index is passed through untouched, so any bound or meaning it has is decided inside
     * drawFunction.
     */
    override fun invoke(index: Int) {
        // Code 15 is the highest of the five sibling wrappers even though this class has the
        // lowest suffix, 2. Keep the argument order in step with drawFunction, because same-typed
        // Double holders that are swapped by mistake still compile. Only references to the holders
        // are passed, so drawFunction reads their values when it runs.
        drawFunction(
            fragment,
            maxHRDelegate,
            restHRDelegate,
            ltHRDelegate,
            zone1PercentDelegate,
            zone2PercentDelegate,
            zone3PercentDelegate,
            zone4PercentDelegate,
            zone5PercentDelegate,
            zone1PercentReserveDelegate,
            zone2PercentReserveDelegate,
            zone3PercentReserveDelegate,
            zone4PercentReserveDelegate,
            zone5PercentReserveDelegate,
            zone1PercentLHDelegate,
            zone2PercentLHDelegate,
            zone3PercentLHDelegate,
            zone4PercentLHDelegate,
            15,
            index
        )
    }
}
