/*
 * Acts as a lambda of type (Int) -> Unit that carries a fragment and seventeen Compose state
 * holders into drawFunction. Three holders are Int heart rate states, and fourteen are Double zone
 * states: five percent, five reserve and four LH. Each invoke hands over every captured reference
 * unchanged along with the fixed code 12 and the caller's Int, so all per-call variation comes
 * from that Int.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Passes the captured heart rate states, the fixed code 12 and the given value to drawFunction.
 */
class ZoneDrawLambda8(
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
     * The index is not validated or transformed before it is forwarded.
     */
    override fun invoke(index: Int) {
        // Code 12 pairs with suffix 8 in this class. Since the arguments are positional and most
        // share one type, any change to drawFunction's parameter order must be mirrored here, or
        // values will silently land in the wrong slots. The MutableState objects are passed by
        // reference, so drawFunction reads their live values.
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
            12,
            index
        )
    }
}
