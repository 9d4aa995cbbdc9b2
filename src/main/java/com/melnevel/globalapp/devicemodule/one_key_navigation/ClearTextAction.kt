/*
 * Clear-button callback that empties the shared text state first and then runs the onClear hook,
 * which is skipped when null.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState

private class ClearTextAction(
  private val onClear: (() -> Unit)?,
  private val textDelegate: MutableState<String>
) : () -> Unit {

  override fun invoke() {
    textDelegate.value = ""
    onClear?.invoke()
  }
}
