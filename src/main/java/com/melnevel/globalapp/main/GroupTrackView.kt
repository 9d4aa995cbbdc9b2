/*
 * Wraps the group creation and joining content in the app theme inside a dialog whose platform
 * default width is turned off, so the content sets its own width.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.theme.QiWuTheme

@Composable
fun CreateGroupDialog(
    pagerState: PagerState,
    onDismissRequest: () -> Unit,
    onCreateGroup: (String, Int) -> Unit,
    onJoinGroup: (String, Int) -> Unit,
) {
    QiWuTheme {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Its trailing call shows that this returns a function, which is then invoked inside
            // the dialog body.
            CreateGroupDialogContent(
                pagerState,
                onCreateGroup,
                onJoinGroup,
                onDismissRequest
            )()
        }
    }
}
