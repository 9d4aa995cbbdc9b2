package com.melnevel.globalapp.creeksdk.model

/**
 * A watch found in a scan.
 */
data class DeviceModel(
    var name: String?,
    var id: String?
)
