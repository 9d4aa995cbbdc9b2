/*
 * Carries an identifier and a file name for a device log update.
 */
package com.melnevel.globalapp.core

data class UpdateDeviceLogsRequestBean(
    val Id: String,
    val FileName: String,
)
