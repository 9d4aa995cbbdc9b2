/*
 * Shared Function0 singleton; calling invoke has no effect and returns Unit.
 */
package com.melnevel.globalapp.devicemodule.mydevice

@Suppress("ClassName")
internal object MyDeviceComponentsKtDeviceBaseDetailCard2 : Function0<Unit> {
  override fun invoke() {
  }
}
