/*
 * Applies an edited zone 2 lower-bound percentage. Outside first registration, it converts the
 * percentage to watts of FTP and stores that value. In every case it then recomputes the seven
 * percent states.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/** 功率区间2 下限百分比变更处理 */
class Zone2LowChangeListener(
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
        if (!fragment.isFirstRegistration) {
            // The result is truncated, for example FTP 250 at 76% gives 190.
            fragment.powerZone2Low = fragment.ftp * value / 100
        }
        // Runs even when the bound was not stored.
        HrZoneUpdater.updateZonePercent(
            fragment,
            zone7Percent, zone6Percent, zone5Percent, zone4Percent,
            zone3Percent, zone2Percent, zone1Percent
        )
    }
}
