/*
 * Draws the top bar's back-arrow button; tapping it runs EquipmentManagementBackAction, which
 * calls the activity's back press.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class EquipmentManagementNavIcon(
    private val activity: EquipmentManagementActivity,
    private val dirty: Int
) {
    @Composable
    operator fun invoke() {
        // Remembered per activity, so recomposition reuses one callback instead of handing
        // IconButton a new object each time.
        val onClick = remember(activity) { EquipmentManagementBackAction(activity) }
        IconButton(onClick = onClick) {

            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)

        }
    }
}
