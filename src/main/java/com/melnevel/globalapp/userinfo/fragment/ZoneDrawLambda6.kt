/*
 * Turns a fragment and seventeen MutableState holders into a one-Int callable whose only job is to
 * call drawFunction. The captured holders are three Int heart rate states, five zone percent
 * states, five reserve states and four LH states. They are stored as private vals and never
 * reassigned, so every call forwards the same references with the fixed code 13 and the given Int.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Passes the captured heart rate states, the fixed code 13 and the given value to drawFunction.
 */
class ZoneDrawLambda6(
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
     * Any Int is accepted here, including negative values, and is relayed as the last argument.
     */
    override fun invoke(index: Int) {
        // This class, with suffix 6, passes 13, so the code cannot be derived from the class name.
        // The argument order must match drawFunction position for position, because the fourteen
        // Double holders are interchangeable to the compiler. Forwarding the holders instead of
        // their values means drawFunction observes their current contents.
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
            13,
            index
        )
    }
}
