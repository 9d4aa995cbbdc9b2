/*
 * Holds a composable lambda that lays out four IgsRadioButton calls in one Row, one for each
 * pairing of enabled and selected, so the states show side by side. None is wired to state: every
 * onClick is empty, so each selected flag stays as the literal given.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CommonRadioButtonPreviews {
    // Enabled and disabled radio buttons, each unselected and selected
    val RadioButtonPreview: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Zero spacing in the Row and zero padding on each button place the buttons flush
            // against each other.
            IgsRadioButton(
                modifier = Modifier.padding(0.dp),
                text = "\u672a\u9009\u4e2d",
                selected = false,
                onClick = {},
                enabled = true
            )
            IgsRadioButton(
                modifier = Modifier.padding(0.dp),
                text = "\u9009\u4e2d",
                selected = true,
                onClick = {},
                enabled = true
            )
            // The disabled pair passes no text, so these two render with IgsRadioButton's default
            // for that parameter.
            IgsRadioButton(
                modifier = Modifier.padding(0.dp),
                selected = false,
                onClick = {},
                enabled = false
            )
            IgsRadioButton(
                modifier = Modifier.padding(0.dp),
                selected = true,
                onClick = {},
                enabled = false
            )
        }
    }
}
