/*
 * Draws the filled Material settings icon tinted with onPrimary, the colour Material 3 uses for
 * content drawn over primary, and labelled Settings for accessibility services.
 */
package com.melnevel.ui.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun TitleLayoutSettingsIcon() {
    Icon(
        imageVector = Icons.Filled.Settings,
        contentDescription = "Settings",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
