/*
 * Composable row content that shows the localized Oceania name, resolving the string resource
 * through the activity.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class OceaniaLabel(private val activity: BleMapManagementActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Uses the same grey color and 12 sp size as the other region labels.
        Text(
            text = activity.getString(R.string.oceania),
            color = Color(0xFF494A4E),
            fontSize = 12.sp
        )
    }
}
