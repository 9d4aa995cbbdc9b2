/*
 * Applies a percentage of FTP to the fragment's zone 6 lower bound, and from there follows the
 * same path as the other FTP callbacks: the write is conditional, and the HrZoneUpdater refresh
 * with the seven shared percent states always runs.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class FtpZone6Low(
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
            // For example, ftp 280 and i 121 give 33880 / 100 = 338, dropping the .8.
            fragment.powerZone6Low = fragment.ftp * i / 100
        }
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
