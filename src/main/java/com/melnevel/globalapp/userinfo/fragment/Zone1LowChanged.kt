/*
 * Handles a raw watt value entered for zone 1's lower bound. It logs the value, stores it on the
 * fragment unchanged, with no FTP conversion and no first-registration check, then refreshes the
 * seven zone percent states via HrZoneUpdater.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils

internal class Zone1LowChanged(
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
        LogUtils.d("功率区间-> 功率值 ValueEditText $i")
        // Stored exactly as given, with no range or ordering check against the other zones here.
        fragment.powerZone1Low = i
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
