package com.melnevel.globalapp.notice.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Sets the given composable, wrapped in [QiWuTheme], as the content view of this activity.
 */
fun Activity.setContent(
    composeView: @Composable () -> Unit,
) {
    // Replaces any earlier content view, and the composable always runs inside QiWuTheme so it can
    // read the theme's values.
    val view = ComposeView(this)
    view.setContent {
        QiWuTheme {
            composeView()
        }
    }
    setContentView(view)
}
