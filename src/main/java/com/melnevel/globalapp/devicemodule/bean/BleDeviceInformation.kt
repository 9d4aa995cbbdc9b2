/*
 * Optional details of a BLE device; every field defaults to null.
 */
package com.melnevel.globalapp.devicemodule.bean

data class BleDeviceInformation(
  val name: String? = null,
  val address: String? = null,
  val rssi: Int? = null,
  val manufacturerSpecificData: Pair<Int, ByteArray>? = null,
)
