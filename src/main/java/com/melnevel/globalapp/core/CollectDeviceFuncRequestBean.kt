/*
 * Request body reporting a device by name together with a type.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class CollectDeviceFuncRequestBean(
    val deviceName: String,
    val type: Int,
) : Serializable
