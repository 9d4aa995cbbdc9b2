/*
 * Envelope using code and message, carrying exactly one DeviceInfo.
 */
package com.melnevel.globalapp.core

data
class DeviceInfoResponse(val code: Int, val message: String, val data: DeviceInfo)
