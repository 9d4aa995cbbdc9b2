/*
 * Request body giving a device, named by code and name, a new nickname.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class EditDeviceNickNameRequestBean(
    val nickname: String,
    val deviceCode: String,
    val deviceName: String,
) : Serializable
