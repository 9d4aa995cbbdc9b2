/*
 * Envelope using status and msg fields, carrying one DeviceConnectUrl as its data.
 */
package com.melnevel.globalapp.core

data
class DeviceConnectUrlResponseBean(
    val status: Int,
    val msg: String,
    val data: DeviceConnectUrl
)
