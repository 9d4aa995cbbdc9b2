/*
 * Stateless no-op callback: one shared Function0 whose invoke does nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice

@Suppress("ClassName")
internal object MyDeviceComponentsKtDeviceBaseDetailCard1 : Function0<Unit> {
  override fun invoke() {
  }
}
