/*
 * Draws the filled Material search icon tinted with the theme's onPrimary colour and labelled
 * Search for accessibility services, for use inside TitleLayoutSearchButton.
 */
package com.melnevel.ui.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun TitleLayoutSearchIcon() {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
