/*
 * Keyboard action callback that ignores the given scope and just runs onSearch.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.foundation.text.KeyboardActionScope

private class SearchActionHandler(
  private val onSearch: () -> Unit
) : (KeyboardActionScope) -> Unit {

  override fun invoke(keyboardActionScope: KeyboardActionScope) {
    onSearch()
  }
}
