/*
 * White back-icon button for the crank-size screen, written as an extension on
 * EquipmentManagementActivity so the activity itself is handed to the click handler.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
internal fun EquipmentManagementActivity.CrankSizeIconButton() {
    // Keyed on the activity, so recomposition reuses one handler object.
    IconButton(
        onClick = remember(this@CrankSizeIconButton) { EquipmentManagementCrankSizeBackHandler(this@CrankSizeIconButton) },
    ) {
        Icon(
            painter = painterResource(id = R.mipmap.back),
            contentDescription = "Back",
            tint = Color.White,
        )
    }
}
