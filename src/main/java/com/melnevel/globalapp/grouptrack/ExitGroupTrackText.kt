/*
 * Draws the exit label as a Text inside a row, using the localized string from the activity's
 * resources.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.R

@Composable
fun RowScope.ExitGroupTrackText(activity: GroupTrackActivity) {
    val title = activity.getString(R.string.exit_group_track)
    Text(text = title)
}
