/*
 * Request body with the original FIT file's OSS ID, an optional repaired one, the file name,
 * device and firmware.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class UploadActivityByOssV2RequestBean(
    val originalFitFileOssID: String,
    val repairedFitFileOssID: String?,
    val fileName: String,
    val deviceName: String,
    val firmware: String,
) : Serializable
