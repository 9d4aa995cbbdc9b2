/*
 * Title-bar back callback that only forwards the click to onBackClick.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

private class TitleBarBackAction(
  private val onBackClick: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onBackClick.invoke()
  }
}
