/*
 * Builds the equipment screen's Compose content as an activity extension: a full-size surface
 * hosts a navigation graph with the single route page_my_equipment, which shows MyEquipmentScreen.
 * Tapping an item launches the add-or-edit activity through addOrEditLauncher with that item,
 * unless the item is retired.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
internal fun MyEquipmentActivity.MyEquipmentContent() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(com.melnevel.globalapp.R.color.color_f7f7f7)
    ) {
        // The controller is remembered so it survives recomposition, and the same instance goes to
        // both the NavHost and the screen.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "page_my_equipment"
        ) {
            composable(route = "page_my_equipment") {
                MyEquipmentScreen(navController) { item ->
                    // Retired equipment cannot be edited
                    if (item.isRetired != 1) {
                        addOrEditLauncher.launch(
                            AddOrEditBikeActivity.getIntent(
                                this@MyEquipmentContent,
                                item
                            )
                        )
                    }
                }
            }
        }
    }
}
