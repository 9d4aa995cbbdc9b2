/*
 * Suspends the caller for 100 ms, then shows the soft keyboard unless the controller is null.
 */
package com.melnevel.globalapp.userinfo.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal suspend fun showKeyboardAfterDelay(keyboardController: SoftwareKeyboardController?) {
    delay(100)
    keyboardController?.show()
}
