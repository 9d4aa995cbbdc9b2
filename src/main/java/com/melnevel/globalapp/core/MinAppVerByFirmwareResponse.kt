/*
 * Envelope of a status, an optional message and a required MinAppVerByFirmware holding one android
 * string.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 固件要求的最低App版本号（android 为版本号 versionCode 文本）
 */
data class MinAppVerByFirmwareResponse(
    val status: Int,
    val message: String?,
    val data: MinAppVerByFirmware
) : Serializable

data class MinAppVerByFirmware(val android: String) : Serializable
