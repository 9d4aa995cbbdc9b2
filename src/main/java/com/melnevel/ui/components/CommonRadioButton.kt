/*
 * Draws a radio button with an optional text label beside it, plus a preview that toggles one. The
 * caller owns the selection: the component only shows the `selected` value it is given and reports
 * taps through `onClick`, so the caller must update its own state for the button to change.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnevel.ui.theme.AppTheme

@Composable
fun IgsRadioButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    enabledColor:Color = MaterialTheme.colorScheme.primary,
    disabledColor:Color = Color.Gray,
    size: Dp = 24.dp
) {
    // The positional arguments give the selected, unselected, disabled-selected and
    // disabled-unselected colors: `enabledColor`, gray, then `disabledColor` at 60% and at 40%
    // alpha.
    val colors: RadioButtonColors = RadioButtonDefaults.colors(enabledColor,Color.Gray,disabledColor.copy(alpha = 0.6f),disabledColor.copy(alpha = 0.4f))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When disabled, `onClick` is passed as null, so taps on the button itself are ignored.
        RadioButton(
            selected = selected,
            onClick = if (enabled) onClick else null,
            modifier = Modifier.size(size),
            enabled = enabled,
            colors = colors
        )

        // The label is drawn only for non-null `text`, in fixed black or gray rather than theme
        // colors.
        text?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 8.dp),
                color = if (enabled) Color.Black else Color.Gray
            )
        }
    }
}

@Preview("CustomRadioButton")
@Composable
fun PreviewCustomRadioButton() {
    AppTheme(false) {
        // Here each click flips the state, so clicking a selected button deselects it.
        var customRadio by remember {mutableStateOf(false)}
        IgsRadioButton(text = "11111",selected = customRadio,onClick = {customRadio = !customRadio})
    }
}
