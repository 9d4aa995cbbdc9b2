/*
 * Saves an edited color mode as the view model's current edit item and sends it through the
 * current handler, which is skipped when none is set.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.navigation.NavHostController
import com.melnevel.blelib.bean.Config

internal class ColorPickerSaveAction(
    private val activity: ModelManagementActivity,
    private val newModel: Config.mode_msg,
    private val navController: NavHostController
) {
    suspend operator fun invoke() {
        activity.viewModel.currentEditColorItem = newModel
        activity.viewModel.currBleManagerHandler?.modifyRideModel(newModel)
        // Navigation back waits until the suspending modify call has returned.
        navController.popBackStack()
    }
}
