/*
 * Response pairing a status and message with firmware check info.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.FirmwareCheckInfo

data class FirmwareCheckInfoResponse(
    val status: Int,
    val msg: String,
    val data: FirmwareCheckInfo
)
