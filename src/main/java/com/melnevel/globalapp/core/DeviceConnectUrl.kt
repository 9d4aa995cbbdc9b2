/*
 * Holds a single connection URL string for a device.
 */
package com.melnevel.globalapp.core

data class DeviceConnectUrl(val Url: String)
