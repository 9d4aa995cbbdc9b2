/*
 * Keyboard action that does nothing when the text field's action key fires.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.text.KeyboardActionScope

internal object TextFieldPreviewKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // do nothing
    }
}
