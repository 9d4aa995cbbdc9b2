/*
 * Composable row content that shows the localized Europe name, with the activity resolving the
 * string resource each time it composes.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class EuropeLabel(private val activity: BleMapManagementActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Uses the same grey color and 12 sp size as the Asia, Oceania and South America labels,
        // so the region labels look alike.
        Text(
            text = activity.getString(R.string.europe),
            color = Color(0xFF494A4E),
            fontSize = 12.sp
        )
    }
}
