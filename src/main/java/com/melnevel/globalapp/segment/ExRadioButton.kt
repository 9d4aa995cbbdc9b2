/*
 * Wraps the material RadioButton, passing selection, click handler, modifier and colours straight
 * through, so its size and placement come only from the given modifier; a null onClick leaves it
 * without click handling.
 */
package com.melnevel.globalapp.segment

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A material radio button drawn at the size its modifier gives.
 */
@Composable
fun ExRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier, colors = colors)
}
