/*
 * Reacts to a new maximum heart rate by storing it everywhere it is kept and then recomputing
 * lower zone bounds from the current percentage states. The value becomes the top of zone 5 in all
 * three modes, and it also becomes the user's mhr and the maxHr state. The first two modes then
 * get fresh lower bounds, while the third mode keeps its existing lower bounds and only gets the
 * new ceiling.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class MaxHeartChangeListener(
    private val fragment: UserHrZoneSettingFragment,
    private val maxHr: MutableState<Int>,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        val viewModel = fragment.userInformationViewModel
        viewModel.hrZone5High.value = value
        viewModel.hrZone5HighReserve.value = value
        viewModel.hrZone5HighLH.value = value
        // With no loaded user the mhr write is skipped, but every zone value in this method is
        // still written.
        viewModel.userInfoBean.value?.let { current -> current.mhr = value }

        maxHr.value = value

        // Zone percentages are rounded to two decimals before being converted to bpm
        val zone1LowBpmPercent = Math.rint(100 * zone1Percent.value).toInt() / 100.0
        viewModel.hrZone1Low.value = fragment.calculateHrZone(0, zone1LowBpmPercent, true)

        val zone2LowBpmPercent = Math.rint(100 * zone2Percent.value).toInt() / 100.0
        viewModel.hrZone2Low.value = fragment.calculateHrZone(0, zone2LowBpmPercent, true)

        val zone3LowBpmPercent = Math.rint(100 * zone3Percent.value).toInt() / 100.0
        viewModel.hrZone3Low.value = fragment.calculateHrZone(0, zone3LowBpmPercent, true)

        val zone4LowBpmPercent = Math.rint(100 * zone4Percent.value).toInt() / 100.0
        viewModel.hrZone4Low.value = fragment.calculateHrZone(0, zone4LowBpmPercent, true)

        val zone5LowBpmPercent = Math.rint(100 * zone5Percent.value).toInt() / 100.0
        viewModel.hrZone5Low.value = fragment.calculateHrZone(0, zone5LowBpmPercent, true)

        // Reserve-mode percentages are passed without that rounding and without the third
        // argument, so calculateHrZone uses its default for it.
        viewModel.hrZone1LowReserve.value = fragment.calculateHrZone(1, zone1PercentReserve.value)
        viewModel.hrZone2LowReserve.value = fragment.calculateHrZone(1, zone2PercentReserve.value)
        viewModel.hrZone3LowReserve.value = fragment.calculateHrZone(1, zone3PercentReserve.value)
        viewModel.hrZone4LowReserve.value = fragment.calculateHrZone(1, zone4PercentReserve.value)
        viewModel.hrZone5LowReserve.value = fragment.calculateHrZone(1, zone5PercentReserve.value)
    }
}
