/*
 * Collects monthly cycling target updates and draws them on the home fragment's binding: a
 * done/target distance label in the user's distance unit, a progress bar and a percentage label.
 * Each emission overwrites all three views. The percentage is computed from distances divided by
 * 1000 and rounded to two decimals, so it follows the shown figures rather than the raw values.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class MonthlyCyclingGoalsCollector(private val homeFragment: HomeFragment) :
    FlowCollector<MonthlyCyclingTargetInfo> {

    override suspend fun emit(info: MonthlyCyclingTargetInfo) {
        LogUtils.d("------HOME---  首页月骑行目标collect $info ")

        val unit = CommonUtils.getUnitType("distance")
        val effectDistanceText = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
            info.effectDistance, unit
        )
        val targetDistanceText = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
            info.targetDistance, unit
        )
        val unitDisNowText = ValueUnitConverter.getUnitDistanceKm(0.0, unit)
        homeFragment.binding.tvMonthlyCyclingGoals.text = "$effectDistanceText/$targetDistanceText$unitDisNowText"
        homeFragment.binding.tvMonthlyCyclingGoals.typeface =
            homeFragment.context?.let { FontUtil.getNumberTypeface(it) }

        val effectDistance =
            String.format(Locale.ENGLISH, "%.2f", info.effectDistance / 1000.0).toDouble()
        val targetDistance =
            String.format(Locale.ENGLISH, "%.2f", info.targetDistance / 1000.0).toDouble()

        // The progress bar is capped at 100, the label shows the real percentage
        val percent = if (targetDistance > 0) {
            // Math.rint rounds halves to even; effect 12.34 of target 50.0 gives 24.68, so 25%.
            Math.rint((effectDistance / targetDistance) * 100).toInt()
        } else if (info.targetDistance > 0) {
            // E.g. a target of 4 rounds to 0.00, so an effect of 3 gives 3*100/4 = 75%.
            Math.rint(info.effectDistance * 100.0 / info.targetDistance).toInt()
        } else {
            0
        }
        // A target that rounds to zero uses the unrounded values; no target at all shows 0.
        if (percent < 100) {
            homeFragment.binding.progressBar.progress = percent
        } else {
            homeFragment.binding.progressBar.progress = 100
        }
        homeFragment.binding.tvProgress.text = "$percent%"
        homeFragment.binding.tvProgress.typeface =
            homeFragment.context?.let { FontUtil.getNumberTypeface(it) }
    }

}
