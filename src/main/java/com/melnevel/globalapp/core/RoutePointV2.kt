package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 路书的一个点：描述与经纬度（服务端的经度拼写为 longitute）、海拔
 */
data class RoutePointV2(
    val descr: String?,
    val latitude: Double,
    val longitute: Double,
    val alt: Double? = null,
) : Serializable
