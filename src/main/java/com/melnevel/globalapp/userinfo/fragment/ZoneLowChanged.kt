/*
 * Builds edit handlers for the lower bounds of power zones 7 and 6. Each handler stores the new
 * value on the fragment. It then passes the fragment and all seven percent states to
 * HrZoneUpdater.updateZonePercent. This is the reverse direction of ftpValueChanged, which derives
 * lower bounds from the percent states. The states are passed from zone 7 down to zone 1, the
 * reverse of ftpValueChanged's parameter order, so callers must supply them in that order.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * The lower bound is written before updateZonePercent runs, so that call sees the new
 * powerZone7Low on the fragment.
 */
internal fun zone7LowChanged(fragment: UserPwrZoneSettingFragment,
                            zone7PercentState: MutableState<Double>,
                            zone6PercentState: MutableState<Double>,
                            zone5PercentState: MutableState<Double>,
                            zone4PercentState: MutableState<Double>,
                            zone3PercentState: MutableState<Double>,
                            zone2PercentState: MutableState<Double>,
                            zone1PercentState: MutableState<Double>) = { it: Int ->
    fragment.powerZone7Low = it
    HrZoneUpdater.updateZonePercent(
        fragment,
        zone7PercentState,
        zone6PercentState,
        zone5PercentState,
        zone4PercentState,
        zone3PercentState,
        zone2PercentState,
        zone1PercentState
    )
}

/**
 * Same flow as zone7LowChanged, differing only in that it sets powerZone6Low before the update.
 */
internal fun zone6LowChanged(fragment: UserPwrZoneSettingFragment,
                            zone7PercentState: MutableState<Double>,
                            zone6PercentState: MutableState<Double>,
                            zone5PercentState: MutableState<Double>,
                            zone4PercentState: MutableState<Double>,
                            zone3PercentState: MutableState<Double>,
                            zone2PercentState: MutableState<Double>,
                            zone1PercentState: MutableState<Double>) = { it: Int ->
    fragment.powerZone6Low = it
    HrZoneUpdater.updateZonePercent(
        fragment,
        zone7PercentState,
        zone6PercentState,
        zone5PercentState,
        zone4PercentState,
        zone3PercentState,
        zone2PercentState,
        zone1PercentState
    )
}
