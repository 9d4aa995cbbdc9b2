/*
 * Response envelope pairing a status code and message with a mutable list of binding records.
 */
package com.melnevel.globalapp.core

data
class DeviceBindingResponse(
    val status: Int,
    val msg: String,
    val data: MutableList<DeviceBindingInfo>
)
