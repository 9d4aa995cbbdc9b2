/*
 * Holds device and error-file details; phone brand, model and OS release default to values read
 * from the running device.
 */
package com.melnevel.globalapp.core

import android.os.Build
import com.blankj.utilcode.util.RomUtils

data class UploadTheErrorFileRequestBean(
    val deviceName: String?,
    val deviceVersion: String?,//设备固件版本号
    val phoneBrand: String? = RomUtils.getRomInfo().name,
    val phoneModel: String? = Build.MODEL,
    val phoneVersion: String? = Build.VERSION.RELEASE,//APP操作系统版本
    val fitFile: String?,
    val fixReturnCode: String?,//返回码
    val fileName: String?,//文件名
    val fileSize: String?//文件大小
)
