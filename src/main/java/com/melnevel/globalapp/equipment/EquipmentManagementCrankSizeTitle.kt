/*
 * Draws a Text holding the activity's crank_length string, styled with the theme typography's
 * subtitle1; it is composable, so it must be invoked from composable code.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class EquipmentManagementCrankSizeTitle(private val activity: EquipmentManagementActivity){

    @Composable
    operator fun invoke() {
        Text(text = activity.getString(R.string.crank_length), style = typography.subtitle1)
    }
}
