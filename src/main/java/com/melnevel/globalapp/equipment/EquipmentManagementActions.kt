/*
 * Draws an add button in a top bar's row; each tap builds an EquipmentManagementNetworkAction and
 * runs it, which either opens a blank detail screen or shows a network error.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class EquipmentManagementActions(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = { EquipmentManagementNetworkAction(activity, navigator).invoke() }) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}
