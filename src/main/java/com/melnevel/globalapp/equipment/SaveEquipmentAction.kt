/*
 * Saves the edited equipment and leaves the screen. Invoking it launches a coroutine in the given
 * scope. The coroutine stores the bean through the activity's view model, updates its activated
 * status by id, then pops the navigation back stack.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveEquipmentAction(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController,
) :
    () -> Unit {
    override fun invoke() {
        showDialog()
    }

    private fun showDialog() {
        scope.launch {
            activity.viewModel.addOrEditEquipment(equipmentBean)
            // When the bean's id is null, an empty string is passed instead.
            activity.viewModel.toggleActivatedStatus(
                equipmentBean.id ?: "",
                equipmentBean.isActivated.toggle()
            )
            navigator.popBackStack()
        }
    }
}
