package com.melnevel.blelib.bean

/** Firmware version, size, update progress and download address (firmware_data_message). */
data class FirmwareData(
    var bleVersion: Long? = null,
    var mcuVersion: Long? = null,
    var firmwareSize: Long? = null,
    var progress: Int? = null,
    var url: String? = null
)
