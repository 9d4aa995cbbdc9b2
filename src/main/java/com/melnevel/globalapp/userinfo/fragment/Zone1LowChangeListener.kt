/*
 * Handles an edited zone 1 lower-bound percentage. It turns the percentage into watts using FTP
 * and stores that value unless this is a first registration. It then refreshes all seven zone
 * percent states.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils

/** 功率区间1 下限百分比变更处理 */
class Zone1LowChangeListener(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone1Percent: MutableState<Double>
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        LogUtils.d("功率区间-> 百分比 ValueEditText ${fragment.ftp * value / 100} , $value%")
        if (!fragment.isFirstRegistration) {
            // Integer division truncates, for example FTP 255 at 55% gives 14025 / 100 = 140.
            fragment.powerZone1Low = fragment.ftp * value / 100
        }
        // Runs even during first registration, so the percentages refresh while the stored bound
        // stays unchanged.
        HrZoneUpdater.updateZonePercent(
            fragment,
            zone7Percent, zone6Percent, zone5Percent, zone4Percent,
            zone3Percent, zone2Percent, zone1Percent
        )
    }
}
