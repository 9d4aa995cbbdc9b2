/*
 * Envelope using code and message, not the status and msg of the binding responses.
 */
package com.melnevel.globalapp.core

data
class DeviceDetailsInfoResponse(val code: Int, val message: String, val data: DeviceDetailsInfo)
