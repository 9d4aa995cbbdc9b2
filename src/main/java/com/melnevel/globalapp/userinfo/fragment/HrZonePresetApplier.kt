/*
 * Applies a fixed set of default zone boundaries for whichever of three zone modes the view
 * model's hrZoneType selects. Each branch writes the five lower bounds of one mode into the view
 * model through the fragment's calculateHrZone. It then hands that mode's percentage states to
 * HrZoneUpdater so the shown percentages follow the new bounds, and leaves the other two modes'
 * values as they were.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Holds five percentage states for each of the first two modes but only four for the third,
 * matching the four that HrZoneUpdater.updateHrZoneLH takes.
 */
internal class HrZonePresetApplier(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>,
    private val zone1PercentLH: MutableState<Double>,
    private val zone2PercentLH: MutableState<Double>,
    private val zone3PercentLH: MutableState<Double>,
    private val zone4PercentLH: MutableState<Double>
) : Function0<Unit> {

    override fun invoke() {
        // The edited flag is set before the checks below, so it stays set even when the early
        // return skips every change.
        fragment.setEdited(true)
        val viewModel = fragment.userInformationViewModel
        val userInfo = viewModel.userInfoBean.value
        // With no loaded user, or a maximum heart rate under 10, no zone value is written.
        if (userInfo == null || userInfo.mhr!! < 10) return

        val hrZoneType = viewModel.hrZoneType.value
        // Type 0 takes the outer else branch and type 1 the first inner branch; null or any other
        // value falls through to the third set of presets.
        if (hrZoneType == null || hrZoneType != 0) {
            if (hrZoneType != null && hrZoneType == 1) {
                viewModel.hrZone1LowReserve.value = fragment.calculateHrZone(1, 0.59, true)
                viewModel.hrZone2LowReserve.value = fragment.calculateHrZone(1, 0.74, true)
                viewModel.hrZone3LowReserve.value = fragment.calculateHrZone(1, 0.84, true)
                viewModel.hrZone4LowReserve.value = fragment.calculateHrZone(1, 0.88, true)
                viewModel.hrZone5LowReserve.value = fragment.calculateHrZone(1, 0.95, true)
                HrZoneUpdater.updateHrZoneReserve(
                    fragment,
                    zone1PercentReserve,
                    zone2PercentReserve,
                    zone3PercentReserve,
                    zone4PercentReserve,
                    zone5PercentReserve
                )
            } else {
                // In this branch zone 5 starts at the full 1.0 factor, and its upper bound is set
                // to 254 instead of being computed.
                viewModel.hrZone1LowLH.value = fragment.calculateHrZone(2, 0.65, true)
                viewModel.hrZone2LowLH.value = fragment.calculateHrZone(2, 0.8, true)
                viewModel.hrZone3LowLH.value = fragment.calculateHrZone(2, 0.89, true)
                viewModel.hrZone4LowLH.value = fragment.calculateHrZone(2, 0.95, true)
                viewModel.hrZone5LowLH.value = fragment.calculateHrZone(2, 1.0, true)
                viewModel.hrZone5HighLH.value = 254
                HrZoneUpdater.updateHrZoneLH(fragment, zone1PercentLH, zone2PercentLH, zone3PercentLH, zone4PercentLH)
            }
        } else {
            viewModel.hrZone1Low.value = fragment.calculateHrZone(0, 0.5, true)
            viewModel.hrZone2Low.value = fragment.calculateHrZone(0, 0.6, true)
            viewModel.hrZone3Low.value = fragment.calculateHrZone(0, 0.7, true)
            viewModel.hrZone4Low.value = fragment.calculateHrZone(0, 0.8, true)
            viewModel.hrZone5Low.value = fragment.calculateHrZone(0, 0.9, true)
            HrZoneUpdater.updateHrZone(fragment, zone1Percent, zone2Percent, zone3Percent, zone4Percent, zone5Percent)
        }
    }
}
