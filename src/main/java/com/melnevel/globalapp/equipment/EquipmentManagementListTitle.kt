/*
 * Draws the equipment list heading from a string resource, in the theme's subtitle1 style.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.getTypography

class EquipmentManagementListTitle(
    private val activity: EquipmentManagementActivity
) {
    @Composable
    operator fun invoke() {
        Text(text = activity.getString(R.string.equipment_list), style = getTypography().subtitle1)
    }
}
