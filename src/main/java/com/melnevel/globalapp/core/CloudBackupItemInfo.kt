package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One device-settings backup in the cloud: the device it came from (name, serial number,
 * image), when it was made ("yyyy-MM-dd HH:mm:ss") and where the backup file can be downloaded.
 */
data class CloudBackupItemInfo(
    val deviceName: String = "",
    val deviceSn: String = "",
    val image: String? = null,
    val createTime: String? = null,
    val filePath: String? = null,
) : Serializable
