/*
 * Suspending, so it can be called only from a coroutine; it asks the given requester to take
 * focus.
 */
package com.melnevel.globalapp.segment

import androidx.compose.ui.focus.FocusRequester

/**
 * 对话框窗口初始化时请求焦点。
 */
internal suspend fun requestFocusOnOpen(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
