/*
 * Takes a percentage of FTP and turns it into the zone 4 lower power bound on the shared fragment,
 * unless the user is on first registration. In both cases it then hands the fragment and the seven
 * zone percent states to HrZoneUpdater.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class FtpZone4Low(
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
            // Integer math truncates, so ftp 250 and i 91 give 22750 / 100 = 227, not 227.5.
            fragment.powerZone4Low = fragment.ftp * i / 100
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
