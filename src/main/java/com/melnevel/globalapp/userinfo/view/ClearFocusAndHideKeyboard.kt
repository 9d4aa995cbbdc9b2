/*
 * Releases the requester's focus, clears focus through the manager, suspends 100 ms, then hides
 * the soft keyboard; a null controller skips the hide.
 */
package com.melnevel.globalapp.userinfo.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal suspend fun clearFocusAndHideKeyboard(
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    focusRequester.freeFocus()
    focusManager.clearFocus()
    delay(100)
    keyboardController?.hide()
}
