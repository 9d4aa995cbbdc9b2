/*
 * Holds an integer code, a message string and one non-null FirmwareData value.
 */
package com.melnevel.globalapp.core

data class GetFirmwareCheckResponse(
    val code: Int,
    val message: String,
    val data: FirmwareData
)
