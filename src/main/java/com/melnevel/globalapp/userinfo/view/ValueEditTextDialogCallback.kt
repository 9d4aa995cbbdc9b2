/*
 * Dialog callback that dismisses the dialog, then reopens the soft keyboard through
 * showKeyboardAfterDelay.
 */
package com.melnevel.globalapp.userinfo.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ValueEditTextDialogCallback(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        // Launching lets invoke return at once; the keyboard appears about 100 ms later, unless
        // the scope is cancelled first.
        scope.launch {
            showKeyboardAfterDelay(keyboardController)
        }
    }
}
