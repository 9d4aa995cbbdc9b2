/*
 * Text-change callback that passes each new value straight to onValueChange, unchanged.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

private class TextChangeHandler(
  private val onValueChange: (String) -> Unit
) : (String) -> Unit {

  override fun invoke(value: String) {
    onValueChange(value)
  }
}
