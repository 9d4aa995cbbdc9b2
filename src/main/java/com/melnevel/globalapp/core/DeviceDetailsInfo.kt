/*
 * Pairs an app version string with an unparsed detail string.
 */
package com.melnevel.globalapp.core

data class DeviceDetailsInfo(val appVersion: String, val data: String)
