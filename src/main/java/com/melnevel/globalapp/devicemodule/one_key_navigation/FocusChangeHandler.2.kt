package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.ui.focus.FocusState

private class FocusChangeHandler(
  private val onFocusChanged: (FocusState) -> Unit
) : (FocusState) -> Unit {

  /**
   * Every focus state is passed on, including loss of focus, with no filtering.
   */
  override fun invoke(focusState: FocusState) {
    onFocusChanged(focusState)
  }
}
