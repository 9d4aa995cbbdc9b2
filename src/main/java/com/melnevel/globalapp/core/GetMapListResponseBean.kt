package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.MapInfo
import java.io.Serializable

/**
 * 导航地图列表（旧版地图服务），status 200 为成功
 */
class GetMapListResponseBean(
    val status: Int = 0,
    val data: List<MapInfo>? = null,
) : Serializable
