/*
 * Supplies a fixed 24dp back-arrow icon, described as "Back" for accessibility, as a composable
 * lambda visible only within this module.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val IgsSearchBarBackIcon: @Composable (() -> Unit) = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.size(24.dp)
    )
}
