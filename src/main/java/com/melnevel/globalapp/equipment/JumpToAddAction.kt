package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

/** Resets the equipment bean and opens detail when [isJumpToAdd] is set. */
internal class JumpToAddAction(
    private val isJumpToAdd: Boolean,
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController,
) {
    /**
     * Does nothing when isJumpToAdd is false.
     */
    operator fun invoke() {
        if (isJumpToAdd) {
            // The bean is replaced before navigating, so detail opens on a new, empty bean.
            activity.viewModel.setEquipmentBean(EquipmentBean(equipmentName = ""))
            navController.navigate("detail")
        }
    }
}
