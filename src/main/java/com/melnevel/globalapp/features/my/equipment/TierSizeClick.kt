/*
 * Picks a preset wheel size: stores its millimetre value in the local state and the view model,
 * then pops the back stack.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class TierSizeClick(
    private val pair: Pair<Int, String>,
    private val activity: AddOrEditBikeActivity,
    private val navController: NavController,
    private val wheelSize: MutableState<Int>):()->Unit {
    override fun invoke() {
        wheelSize.value = pair.first
        activity.viewModel.setWheelSize(pair.first)
        navController.popBackStack()
    }
}
