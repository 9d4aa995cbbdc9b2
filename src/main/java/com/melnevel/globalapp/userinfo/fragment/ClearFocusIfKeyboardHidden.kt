/*
 * Clears Compose focus without forcing it, and only while the fragment reports the keyboard
 * hidden.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.ui.focus.FocusManager

/**
 * 键盘隐藏时清除焦点
 */
internal fun clearFocusIfKeyboardHidden(fragment: UserPwrZoneSettingFragment,
                                      focusManager: FocusManager) {
    if (fragment.isKeyboardHide) {
        focusManager.clearFocus(false)
    }
}
