/*
 * Composable row content that shows the localized South America name in small grey text, resolving
 * the string resource through the activity each time it composes.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class SouthAmericaLabel(private val activity: BleMapManagementActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Uses the same 12 sp grey styling as the Asia, Europe and Oceania labels.
        Text(
            text = activity.getString(R.string.south_america),
            color = Color(0xFF494A4E),
            fontSize = 12.sp
        )
    }
}
