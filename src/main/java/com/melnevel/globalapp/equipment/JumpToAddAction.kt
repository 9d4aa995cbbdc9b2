package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

/** Resets the equipment bean and opens detail when [isJumpToAdd] is set. */
private class JumpToAddAction(
    private val isJumpToAdd: Boolean,
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController,
) {
    /**
     * Does nothing when isJumpToAdd is false.
     */
    operator fun invoke() {
        if (isJumpToAdd) {
            // The bean is replaced before navigating, so detail opens on a bean with an empty scan
            // name.
            activity.viewModel.equipmentBean =
                EquipmentBean(
                    scanName = "",
                )
            navController.navigate("detail")
        }
    }
}
