/*
 * Draws a back-arrow icon button whose tap goes through the activity's back-pressed dispatcher, so
 * any enabled back callbacks run before the default back handling.
 */
package com.melnevel.globalapp.segment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun SegmentRankBackButton(activity: SegmentRankActivity) {
    IconButton(
        onClick = { activity.onBackPressedDispatcher.onBackPressed() },
        content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
    )
}
