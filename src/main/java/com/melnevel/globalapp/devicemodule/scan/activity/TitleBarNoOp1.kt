/*
 * A shared zero-argument callback object whose invocation has no effect at all.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

private object TitleBarNoOp1 : () -> Unit {
  override fun invoke() {}
}
