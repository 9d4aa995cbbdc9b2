/*
 * Sets the zone 7 lower bound to a percentage of FTP unless first registration is in progress. It
 * then refreshes the seven zone percent states through HrZoneUpdater, using the fragment it was
 * constructed with.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class FtpZone7LowFirst(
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
        // 非首次注册时按 FTP 百分比换算功率下限
        if (!fragment.isFirstRegistration) {
            // ftp 300 and i 151 give 45300 / 100 = 453 watts.
            fragment.powerZone7Low = fragment.ftp * i / 100
        }
        // This runs after the write, so anything updateZonePercent reads from the fragment already
        // holds the new zone 7 bound.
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
