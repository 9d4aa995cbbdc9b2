/*
 * Suspends 100 ms, requests focus, then shows the soft keyboard; cancelling the coroutine during
 * the delay skips both steps.
 */
package com.melnevel.globalapp.segment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/** 保存对话框打开后延迟请求焦点并弹出软键盘的挂起函数。 */
@OptIn(ExperimentalComposeUiApi::class)
internal suspend fun requestSaveDialogFocus(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?,
) {
    delay(100)
    focusRequester.requestFocus()
    // A null controller leaves only the focus request.
    softKeyboard?.show()
}
