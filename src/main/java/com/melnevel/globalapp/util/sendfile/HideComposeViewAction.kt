/*
 * Sets the given Compose view to GONE when invoked, so it can be passed wherever a no-argument
 * function is expected.
 */
package com.melnevel.globalapp.util.sendfile

import android.view.View
import androidx.compose.ui.platform.ComposeView

internal class HideComposeViewAction(
    private val dialogComposeView: ComposeView,
) : () -> Unit {
    override fun invoke() {
        dialogComposeView.visibility = View.GONE
    }
}
