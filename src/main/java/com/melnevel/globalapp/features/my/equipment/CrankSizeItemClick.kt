/*
 * Click handler for a preset crank size row. It stores the size in the screen state and the view
 * model, then pops back.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class CrankSizeItemClick(
    private val size: Double,
    private val activity: AddOrEditBikeActivity,
    private val navController: NavHostController,
    private val crankSize: MutableState<Double>
) : Function0<Unit> {
    override fun invoke() {
        crankSize.value = size
        activity.viewModel.setCrankLength(size)
        navController.popBackStack()
    }
}
