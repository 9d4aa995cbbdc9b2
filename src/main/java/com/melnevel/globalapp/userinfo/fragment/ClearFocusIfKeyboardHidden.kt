package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.ui.focus.FocusManager

/**
 * Only clears focus when the keyboard is already hidden; otherwise focus is left as is.
 */
internal fun clearFocusIfKeyboardHidden(fragment: UserHrZoneSettingFragment, focusManager: FocusManager) {
    if (fragment.isKeyboardHide) {
        focusManager.clearFocus()
    }
}
