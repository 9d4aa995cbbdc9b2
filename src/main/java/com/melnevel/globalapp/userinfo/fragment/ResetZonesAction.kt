/*
 * Resets the seven power-zone lower bounds to fixed percentages of FTP, then refreshes the percent
 * states shown on screen. The fragment is marked edited before the FTP check, so it counts as
 * edited even when nothing is recalculated.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import kotlin.math.ceil

/** 重置区间按钮动作 */
class ResetZonesAction(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone1Percent: MutableState<Double>
) : () -> Unit {
    override operator fun invoke() {
        fragment.isEdited = true
        // With an FTP of 10 or less, no bound changes.
        if (fragment.ftp > 10) {
            fragment.powerZone1Low = 0
            // Rounds up, for example FTP 201 gives 11055 / 100.0 = 110.55, which is stored as 111.
            fragment.powerZone2Low = ceil(fragment.ftp * 55 / 100.0).toInt()
            fragment.powerZone3Low = ceil(fragment.ftp * 75 / 100.0).toInt()
            fragment.powerZone4Low = ceil(fragment.ftp * 90 / 100.0).toInt()
            fragment.powerZone5Low = ceil(fragment.ftp * 105 / 100.0).toInt()
            fragment.powerZone6Low = ceil(fragment.ftp * 120 / 100.0).toInt()
            fragment.powerZone7Low = ceil(fragment.ftp * 175 / 100.0).toInt()
            // Recomputes the displayed percentages from the new bounds.
            HrZoneUpdater.updateZonePercent(
                fragment,
                zone7Percent, zone6Percent, zone5Percent, zone4Percent,
                zone3Percent, zone2Percent, zone1Percent
            )
        }
    }
}
