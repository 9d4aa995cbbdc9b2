package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One trace record for the server's log (addTraceLog): who, what kind, app and position, and the
 * message.
 */
data class CollectOssUploadActivityInfoRequestBean(
    val userId: Int,
    val type: String,
    val clientVer: String,
    val apkVer: String? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val memberId: String? = null,
    val fileName: String? = null,
    val uuid: String? = null,
    val longTime: Long? = null,
    val message: String? = null,
    val remark: String? = null,
    val errorMsg: String? = null,
    val hasBeenFixed: String? = null,
) : Serializable
