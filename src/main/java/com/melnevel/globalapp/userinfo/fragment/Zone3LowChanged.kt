/*
 * Writes a watt value straight into the fragment's zone 3 lower bound. It then passes the fragment
 * and the seven zone percent states, in zone 7 to zone 1 order, to HrZoneUpdater for a refresh.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class Zone3LowChanged(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7PercentDelegate: MutableState<Double>,
    private val zone6PercentDelegate: MutableState<Double>,
    private val zone5PercentDelegate: MutableState<Double>,
    private val zone4PercentDelegate: MutableState<Double>,
    private val zone3PercentDelegate: MutableState<Double>,
    private val zone2PercentDelegate: MutableState<Double>,
    private val zone1PercentDelegate: MutableState<Double>
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        // An input of 180 is stored as 180, with no division or first-registration gate.
        fragment.powerZone3Low = i
        HrZoneUpdater.updateZonePercent(
            fragment,
            zone7PercentDelegate,
            zone6PercentDelegate,
            zone5PercentDelegate,
            zone4PercentDelegate,
            zone3PercentDelegate,
            zone2PercentDelegate,
            zone1PercentDelegate
        )
    }
}
