/*
 * Gson fills the outer bean from the reply. Its nested ManualBean is both Parcelable, through
 * @Parcelize, and Serializable, so one manual entry can also be carried in an intent.
 */
package com.melnevel.globalapp.core

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 设备使用指南：type 0 为各语言的说明书文件列表 items，type 1 为网页 url
 */
data class DeviceManualBean(
    val type: Int = 0,
    val items: List<ManualBean>? = null,
    val url: String? = null
) : Serializable {

    @Parcelize
    data class ManualBean(
        val name: String? = null,
        val fileUrl: String? = null
    ) : Parcelable, Serializable
}
