package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

/**
 * The warning screen's drawer type and its back step.
 */
internal object BottomDrawerTypeProvider {
    fun currentDrawerType(drawerType: MutableState<DrawerType>): DrawerType = drawerType.value

    fun setCurrentDrawerType(drawerType: MutableState<DrawerType>, type: DrawerType) {
        drawerType.value = type
    }

    /**
     * Leaves the screen, or first collapses an open drink or supply page and restores the title.
     */
    fun invokeBack(activity: WarningConfigActivity) {
        val viewModel = activity.viewModel
        if (viewModel.drinkWaterArrow.not() && viewModel.supplyRangeArrow.not()) {
            activity.finish()
        } else {
            viewModel.supplyRangeArrow = false
            viewModel.drinkWaterArrow = false
            viewModel.title = activity.getString(R.string.alarm_setting)
        }
    }
}
