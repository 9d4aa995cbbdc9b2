package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 一个离线星历文件的下载地址
 */
data class GetOfflineAGPSUrlBean(
    val fileUrl: String?,
    val fileName: String?
) : Serializable
