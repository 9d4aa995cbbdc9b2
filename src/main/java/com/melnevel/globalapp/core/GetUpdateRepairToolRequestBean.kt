/*
 * Device name and manufacture data are required, while the device ID may be left out and defaults
 * to null.
 */
package com.melnevel.globalapp.core

data class GetUpdateRepairToolRequestBean(
    val devName:String,// 设备类型
    val manufactureData:String,
    val deviceId:String? = null, // 设备ID
)
