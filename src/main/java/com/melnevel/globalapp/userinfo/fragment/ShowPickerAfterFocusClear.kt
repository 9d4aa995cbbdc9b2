/*
 * Marks the fragment edited, then shows its calculation picker from a coroutine in the fragment's
 * lifecycle scope. If the keyboard is still open, it first clears focus and waits 300 ms, so the
 * picker appears after invoke returns.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowPickerAfterFocusClear(
    private val fragment: UserHrZoneSettingFragment,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.setEdited(true)
            if (!fragment.isKeyboardHide()) {
                // Give the keyboard time to close before showing the picker.
                focusManager.clearFocus()
                delay(300)
            }
            fragment.showCalculationPicker()
        }
    }
}
