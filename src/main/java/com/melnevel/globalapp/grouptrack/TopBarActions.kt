/*
 * Draws the two top-bar buttons, each pairing a text label with an icon. Neither button acts
 * directly. Each only sets the activity's isShowShareDialog or isShowCancelGroupTrack flag, and
 * HideShareDialog and HideCancelDialog clear those flags again.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.melnevel.globalapp.R

@Composable
fun RowScope.TopBarActions(activity: GroupTrackActivity) {
    // The share flag is also cleared by shareGroupTrackUrl and when a friend is picked in
    // ShowShareFriendsDialog.
    IconButton(onClick = {
        activity.isShowShareDialog = true
    }) {
        Row {
            Text(text = "分享")
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "分享"
            )
        }
    }
    // Disbanding is not done here; this only raises isShowCancelGroupTrack to ask first.
    IconButton(onClick = {
        activity.isShowCancelGroupTrack = true
    }) {
        Row {
            Text(text = "解散")
            Icon(
                painter = painterResource(id = R.drawable.ic_exit_group_track),
                contentDescription = "解散"
            )
        }
    }
}
