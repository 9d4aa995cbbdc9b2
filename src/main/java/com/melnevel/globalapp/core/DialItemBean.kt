package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 表盘市场中的一个表盘
 */
data class DialItemBean(
    val id: Int? = null,
    val name: String? = null,
    val thumbnail: String? = null
) : Serializable
