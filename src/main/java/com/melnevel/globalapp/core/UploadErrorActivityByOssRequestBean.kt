/*
 * Request body with the original FIT file's OSS ID, file name, device name and firmware.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class UploadErrorActivityByOssRequestBean(
    val originalFitFileOssID: String,
    val fileName: String,
    val deviceName: String,
    val firmware: String,
) : Serializable
