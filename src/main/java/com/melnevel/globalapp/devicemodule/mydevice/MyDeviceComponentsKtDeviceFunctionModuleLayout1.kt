/*
 * Singleton Function1 over LayoutCoordinates; invoke ignores the coordinates it receives and
 * changes no state.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.ui.layout.LayoutCoordinates

@Suppress("ClassName")
internal object MyDeviceComponentsKtDeviceFunctionModuleLayout1 : Function1<LayoutCoordinates,
    Unit> {
  override fun invoke(coordinates: LayoutCoordinates) {
  }
}
