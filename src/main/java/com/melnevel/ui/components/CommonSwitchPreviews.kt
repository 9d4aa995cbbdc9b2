/*
 * Holds a composable lambda that stacks four IgsSwitch calls in a Column anchored top-start, one
 * for each pairing of enabled and checked. Every onCheckedChange is empty, so tapping an enabled
 * switch leaves its checked value as given.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CommonSwitchPreviews {
    // Enabled and disabled switches, each checked and unchecked
    val SwitchPreview: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zero padding adds no gap between switches; the enabled pair comes first, checked
            // then unchecked.
            IgsSwitch(
                modifier = Modifier.padding(0.dp),
                checked = true,
                onCheckedChange = {},
                enabled = true
            )
            IgsSwitch(
                modifier = Modifier.padding(0.dp),
                checked = false,
                onCheckedChange = {},
                enabled = true
            )
            // The disabled pair repeats the checked-then-unchecked order, so each disabled look
            // follows the same sequence as its enabled counterpart.
            IgsSwitch(
                modifier = Modifier.padding(0.dp),
                checked = true,
                onCheckedChange = {},
                enabled = false
            )
            IgsSwitch(
                modifier = Modifier.padding(0.dp),
                checked = false,
                onCheckedChange = {},
                enabled = false
            )
        }
    }
}
