/*
 * Holds a composable lambda that lays out four IgsCheckbox calls side by side in one top-aligned
 * row, covering each checked and unchecked state. Every value is hard-coded and every change
 * callback is empty, so tapping a box never changes what is shown.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stored as a property rather than a function, so callers must invoke it from inside a
 * composition.
 */
internal val CommonCheckboxRowContent: (@Composable () -> Unit) =
    {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                text = "选中",
                checked = true,
                onCheckedChange = { },
                enabled = true
            )


            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                text = "选中",
                checked = false,
                onCheckedChange = {  },
                enabled = true
            )

            // The two disabled boxes pass a null text, so the disabled states appear only without
            // a label.
            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                text = null,
                checked = true,
                onCheckedChange = {  },
                enabled = false
            )

            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                text = null,
                checked = false,
                onCheckedChange = {  },
                enabled = false
            )
        }
    }
