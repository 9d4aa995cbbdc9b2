/*
 * Shared Function1 over DeviceBleManagerHandler; invoke ignores its handler argument and returns
 * Unit without side effects.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

@Suppress("ClassName")
internal object MyDeviceComponentsKtHalfDeviceCard2 : Function1<DeviceBleManagerHandler, Unit> {
  override fun invoke(handler: DeviceBleManagerHandler) {
  }
}
