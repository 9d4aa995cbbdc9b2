/*
 * Handles a save click: add mode goes to the activity's add routine, and otherwise the retired
 * flag is flipped in a coroutine.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EquipmentSaveAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.isAddDevice) {
            activity.addEquipment(scope, equipmentBean, navigator)
        } else {
            val toggle = ToggleRetiredStatus(activity, equipmentBean, navigator)
            // The toggle suspends on the view model call, so it must run inside the scope.
            scope.launch { toggle() }
        }
    }
}
