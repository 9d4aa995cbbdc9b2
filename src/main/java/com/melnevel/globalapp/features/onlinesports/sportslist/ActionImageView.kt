/*
 * Wraps a drawable resource in a Material IconButton, so a top-bar action shows a 24 dp icon and
 * passes taps directly to onClick.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A 24 dp icon button of the list's top bar. */
@Composable
fun ActionImageView(@DrawableRes iconRes: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The contentDescription is null, so screen readers announce no label for this icon.
        Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
