/*
 * Request body for a device's startup image: imageId, imageType, imageIndex and pName.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class DeviceStartupImageBean(
    val deviceName: String,
    val manufactureData: String,
    val imageId: String?,
    val imageType: Int,
    val imageIndex: Int?,
    val pName: String,
) : Serializable
