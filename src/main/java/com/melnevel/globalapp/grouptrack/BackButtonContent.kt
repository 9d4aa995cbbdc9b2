/*
 * Draws a back-arrow icon button as a composable lambda object; tapping it runs BackPressAction,
 * which forwards the press to the activity's back-pressed dispatcher.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val activity: GroupTrackActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = BackPressAction(activity)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
