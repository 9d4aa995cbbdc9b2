/*
 * Wraps a UserHrZoneSettingFragment and seventeen Compose MutableState holders into an object that
 * can be called like a lambda taking one Int. The holders are three Int states, five zone percent
 * states, five reserve states and four LH states. Each call forwards them all to drawFunction with
 * the fixed code 11, so the class keeps no state beyond the references it was built with.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Passes the captured heart rate states, the fixed code 11 and the given value to drawFunction.
 */
class ZoneDrawLambda10(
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
     * Any Int is accepted, including zero or a negative value, and nothing here checks its range.
     */
    override fun invoke(index: Int) {
        // The arguments are positional, and fourteen of them are MutableState<Double>, so swapping
        // two zone holders still compiles. Their order must match drawFunction's parameters
        // exactly. Passing the holders rather than their values lets drawFunction read whatever
        // they contain at call time. The code 11 differs from the class suffix 10; across the
        // sibling classes, suffixes 2, 4, 6, 8 and 10 map to 15, 14, 13, 12 and 11.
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
            11,
            index
        )
    }
}
