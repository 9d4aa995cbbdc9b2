/*
 * A single shared zero-argument callback whose invoke returns without doing anything.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

private object ProductItemNoOp : () -> Unit {
  override fun invoke() {}
}
