/*
 * Fills the header's total-distance area from an accumulated-mileage result, according to the
 * currently selected sport type. The type decides which of the ride and run totals are shown and
 * whether the viewFill spacer is visible. Both text fields are then filled regardless, using
 * formatted distances and the unit from getDistanceUnit. It reads the fragment's viewModel and
 * headViewBinding, so it must run while the header binding exists.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import com.melnevel.globalapp.core.AccumulatedMileageBean
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit

internal suspend fun MyActivityListFragment.totalMileageEmit(value: AccumulatedMileageBean) {
    val binding = headViewBinding
    val sportType = viewModel?.currSportType?.sportType


    // A sport type of -1, or no selected type, means all types: both totals and the spacer are
    // shown.
    if (sportType == -1 || sportType == null) {
        //首页全部类型展示2个

        showTotalRideDistance(true)
        showTotalRunDistance(true)
        headViewBinding.viewFill.visibility = View.VISIBLE
        // This hide comes after showTotalRunDistance(true), so it takes effect last when the run
        // total is null or 0.0.
        if (value.runTotalDistance == 0.0 || value.runTotalDistance == null) {
            binding.llRunDistance.visibility = View.GONE
        }
    } else if (sportType == ActivityExerciseType.oCycle.value || sportType == ActivityExerciseType.iCycle.value) {
        //骑行显示骑行距离
        showTotalRideDistance(true)
        showTotalRunDistance(false)
        headViewBinding.viewFill.visibility = View.GONE
    } else if (sportType == ActivityExerciseType.oRun.value || sportType == ActivityExerciseType.iRun.value || sportType == ActivityExerciseType.trailRunning.value) {
        //跑步显示跑步距离
        showTotalRideDistance(false)
        showTotalRunDistance(true)
        headViewBinding.viewFill.visibility = View.GONE
    } else {
        showTotalRideDistance(false)
        showTotalRunDistance(false)
        headViewBinding.viewFill.visibility = View.GONE
    }
    // A null total shows "0"; both texts are set even when their blocks are hidden.
    binding.tvRideDistance.text = value.rideTotalDistance?.getDistance() ?: "0"
    binding.tvDistanceUnit.text = getDistanceUnit()

    binding.tvRunDistance.text = value.runTotalDistance?.getDistance() ?: "0"
    binding.tvRunDistanceUnit.text = getDistanceUnit()
}
