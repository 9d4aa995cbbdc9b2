/*
 * Holds a fragment and seventeen Compose state holders and exposes them as a function of one Int.
 * Three holders carry Int heart rate values and fourteen carry Double zone percentages, split into
 * five plain, five reserve and four LH states. Every invoke calls drawFunction with all of them in
 * a fixed order, the code 14 and the caller's Int, and keeps nothing between calls.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Passes the captured heart rate states, the fixed code 14 and the given value to drawFunction.
 */
class ZoneDrawLambda4(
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
     * No check is applied to index; zero, negative or very large values reach drawFunction as
     * given.
     */
    override fun invoke(index: Int) {
        // Fourteen parameters share the MutableState<Double> type, so this positional list must
        // stay aligned with drawFunction's signature, since a swap would go unnoticed by the
        // compiler. Class suffix 4 maps to code 14, not 4. The holders themselves are forwarded,
        // so drawFunction sees the values they hold at call time.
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
            14,
            index
        )
    }
}
