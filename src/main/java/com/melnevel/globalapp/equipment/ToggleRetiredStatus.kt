/*
 * Asks the view model to set the retired flag to its toggled value. On success it pops the
 * navigation back stack, and on failure it shows the network-error message.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToggleRetiredStatus(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) {
    suspend operator fun invoke() {
        val success =
            activity.viewModel.toggleRetiredStatus(
                equipmentBean.id.orEmpty(),
                equipmentBean.isRetired.toggle()
            )
        if (success) {
            // Navigation goes back only when the view model reports success.
            navigator.popBackStack()
        } else {
            // Report the failure on the main thread
            withContext(Dispatchers.Main) {
                NetworkErrorToast(activity)()
            }
        }
    }
}
