/*
 * Turns heart-rate and power zone lower bounds into ratios and writes them into Compose state, so
 * the zone screens that read those states recompose. The heart-rate ratios come from the
 * fragment's userInformationViewModel. Each bound is divided by mhr, by lthr, or by the reserve
 * span of mhr minus quietHeartRate. The power ratios take the fragment's powerZoneNLow fields and
 * divide them by ftp. updateAllZone runs the three heart-rate groups one after another, while
 * updateZonePercent serves the power screen on its own. Each heart-rate value is read with !!, so
 * the user info and zone bounds must be loaded before any heart-rate call.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils

/**
 * Recomputes the zone ratio states of the heart rate and power zone screens from the bounds in the
 * view model.
 */
internal object HrZoneUpdater {
    /**
     * This rewrites every ratio state from the current view model values. That covers five max-HR
     * zones, five reserve zones and four LTHR zones, in that order.
     */
    fun updateAllZone(
        userHrZoneSettingFragment: UserHrZoneSettingFragment,
        hrZone1PercentStr : MutableState<Double>,
        hrZone2PercentStr : MutableState<Double>,
        hrZone3PercentStr : MutableState<Double>,
        hrZone4PercentStr : MutableState<Double>,
        hrZone5PercentStr : MutableState<Double>,
        hrZoneReserve1PercentStr : MutableState<Double>,
        hrZoneReserve2PercentStr : MutableState<Double>,
        hrZoneReserve3PercentStr : MutableState<Double>,
        hrZoneReserve4PercentStr : MutableState<Double>,
        hrZoneReserve5PercentStr : MutableState<Double>,
        hrZoneLH1PercentStr: MutableState<Double>,
        hrZoneLH2PercentStr: MutableState<Double>,
        hrZoneLH3PercentStr: MutableState<Double>,
        hrZoneLH4PercentStr: MutableState<Double>,
    ) {

        // Each group writes only its own states, so the order of the three groups does not change
        // the results. A null value hit by !! in one group throws, though, and the groups after it
        // are then left with their old ratios.
        updateHrZone( userHrZoneSettingFragment,
            hrZone1PercentStr,
            hrZone2PercentStr,
            hrZone3PercentStr,
            hrZone4PercentStr,
            hrZone5PercentStr)

            updateHrZoneReserve( userHrZoneSettingFragment,
                hrZoneReserve1PercentStr,
                hrZoneReserve2PercentStr,
                hrZoneReserve3PercentStr,
                hrZoneReserve4PercentStr,
                hrZoneReserve5PercentStr
        )

            updateHrZoneLH(userHrZoneSettingFragment,
                hrZoneLH1PercentStr,
                hrZoneLH2PercentStr,
                hrZoneLH3PercentStr,
                hrZoneLH4PercentStr
        )



    }

    fun updateHrZone(
        userHrZoneSettingFragment: UserHrZoneSettingFragment,
        hrZone1PercentStr: MutableState<Double>,
        hrZone2PercentStr: MutableState<Double>,
        hrZone3PercentStr: MutableState<Double>,
        hrZone4PercentStr: MutableState<Double>,
        hrZone5PercentStr: MutableState<Double>,
    ) {
        // apply exposes the fragment's userInformationViewModel. The lines run in zone order, so
        // if one !! throws, the zones before it keep their new ratios and the zones after it keep
        // their old ones.
        userHrZoneSettingFragment.apply {
                hrZone1PercentStr.writeDouble(userInformationViewModel.hrZone1Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr)
                hrZone2PercentStr.writeDouble(userInformationViewModel.hrZone2Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr)
                hrZone3PercentStr.writeDouble(userInformationViewModel.hrZone3Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr)
                hrZone4PercentStr.writeDouble(userInformationViewModel.hrZone4Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr)
                hrZone5PercentStr.writeDouble(userInformationViewModel.hrZone5Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr)
        }
    }

    /**
     * Callers pass the four states by position: updateAllZone hands over its hrZoneLH states in
     * the same 1-to-4 order.
     */
    fun updateHrZoneLH(userHrZoneSettingFragment: UserHrZoneSettingFragment,
                               hrZone1LHPercentStr: MutableState<Double>,
                               hrZone2LHPercentStr: MutableState<Double>,
                               hrZone3LHPercentStr: MutableState<Double>,
                               hrZone4LHPercentStr: MutableState<Double>,
    ) {

        userHrZoneSettingFragment.apply {

                // There are four LTHR zones, each a fraction of lthr: 153 / 170 = 0.9. An lthr of
                // 0 gives Infinity or NaN rather than an exception.
                hrZone1LHPercentStr.writeDouble(userInformationViewModel.hrZone1LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr)
                hrZone2LHPercentStr.writeDouble(userInformationViewModel.hrZone2LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr)
                hrZone3LHPercentStr.writeDouble(userInformationViewModel.hrZone3LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr)
                hrZone4LHPercentStr.writeDouble(userInformationViewModel.hrZone4LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr)

        }
    }

    /**
     * A bound equal to quietHeartRate gives 0 and a bound equal to mhr gives 1. A bound below the
     * resting rate gives a negative ratio, which is not clamped.
     */
    fun updateHrZoneReserve(userHrZoneSettingFragment: UserHrZoneSettingFragment,
                                    hrZoneReserve1PercentStr: MutableState<Double>,
                                    hrZoneReserve2PercentStr: MutableState<Double>,
                                    hrZoneReserve3PercentStr: MutableState<Double>,
                                    hrZoneReserve4PercentStr: MutableState<Double>,
                                    hrZoneReserve5PercentStr: MutableState<Double>,
    ) {
            userHrZoneSettingFragment.apply {

                // Each value is the zone's share of the reserve: (138 - 60) / (190 - 60) = 0.6.
                // The division is in Double, so mhr equal to resting gives Infinity or NaN rather
                // than an exception.
                hrZoneReserve1PercentStr.writeDouble( (
                        (userInformationViewModel.hrZone1LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                hrZoneReserve2PercentStr.writeDouble( (
                        (userInformationViewModel.hrZone2LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                hrZoneReserve3PercentStr.writeDouble( (
                        (userInformationViewModel.hrZone3LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                hrZoneReserve4PercentStr.writeDouble( (
                        (userInformationViewModel.hrZone4LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                hrZoneReserve5PercentStr.writeDouble( (
                        (userInformationViewModel.hrZone5LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )


            }
    }

    /**
     * Assigning the value makes any composable that reads this state recompose.
     */
    private fun MutableState<Double>.writeDouble(newValue: Double) {
        this.value = newValue
    }

    // Recomputes each zone's lower bound as a fraction of the FTP.
    fun updateZonePercent(
        fragment: UserPwrZoneSettingFragment,
        zone7Percent: MutableState<Double>,
        zone6Percent: MutableState<Double>,
        zone5Percent: MutableState<Double>,
        zone4Percent: MutableState<Double>,
        zone3Percent: MutableState<Double>,
        zone2Percent: MutableState<Double>,
        zone1Percent: MutableState<Double>
    ) {
        // The seven raw bounds are logged before dividing, so they still show up in the log when
        // ftp is 0 and the ratios come out as Infinity or NaN.
        LogUtils.d(
            "功率区间-> updateZonePercent ${fragment.powerZone1Low} , " +
                    "${fragment.powerZone2Low} , ${fragment.powerZone3Low} , " +
                    "${fragment.powerZone4Low} , ${fragment.powerZone5Low} , " +
                    "${fragment.powerZone6Low} , ${fragment.powerZone7Low}"
        )
        // The division is floating point, so an FTP of 0 yields Infinity, or NaN when the zone
        // bound is also 0, instead of throwing. For example, an FTP of 250 and a zone 4 bound
        // of 225 give 0.9.
        zone7Percent.value = fragment.powerZone7Low.toDouble() / fragment.ftp
        // The parameters run from zone 7 down to zone 1, and each state only ever receives its own
        // zone's bound. A caller that passes the states in zone-1-first order would get every
        // ratio in the wrong slot.
        zone6Percent.value = fragment.powerZone6Low.toDouble() / fragment.ftp
        zone5Percent.value = fragment.powerZone5Low.toDouble() / fragment.ftp
        zone4Percent.value = fragment.powerZone4Low.toDouble() / fragment.ftp
        zone3Percent.value = fragment.powerZone3Low.toDouble() / fragment.ftp
        zone2Percent.value = fragment.powerZone2Low.toDouble() / fragment.ftp
        zone1Percent.value = fragment.powerZone1Low.toDouble() / fragment.ftp
    }
}
