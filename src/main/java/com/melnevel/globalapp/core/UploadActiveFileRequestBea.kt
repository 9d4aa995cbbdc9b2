package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Registers a file already uploaded to OSS: its data type (watch: 1 heart rate … 7 HRV; online
 * sport: 6), the file name and OSS id, and where it came from.
 */
data class UploadActiveFileRequestBea(
    val sportsType: Int,
    val fileName: String,
    val ossId: String,
    val type: String? = null,
    val from: String? = null,
) : Serializable
