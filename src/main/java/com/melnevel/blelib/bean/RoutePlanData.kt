package com.melnevel.blelib.bean

/** A route file to send to the device. */
class RoutePlanData(
    val id: Long,
    val fileType: String,
    val fileName: String?,
    val fileDistance: Int?,
    val fileData: ByteArray
)
