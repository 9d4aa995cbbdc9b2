package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows each combination of label present or null, checked or unchecked, and isChecking true or
 * false, one box per case, side by side.
 */
internal val CommonCheckboxRowContent: (@Composable () -> Unit) =
    {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // onCheckedChange ignores clicks and isChecked is a constant, so every box keeps the
            // state it is shown with.
            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                label = "选中",
                isChecked = true,
                onCheckedChange = { },
                isChecking = true
            )


            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                label = "选中",
                isChecked = false,
                onCheckedChange = {  },
                isChecking = true
            )

            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                label = null,
                isChecked = true,
                onCheckedChange = {  },
                isChecking = false
            )

            IgsCheckbox(
                modifier = Modifier.padding(8.dp),
                label = null,
                isChecked = false,
                onCheckedChange = {  },
                isChecking = false
            )
        }
    }
