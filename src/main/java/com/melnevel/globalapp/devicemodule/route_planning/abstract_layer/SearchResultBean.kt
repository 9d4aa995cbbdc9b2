package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import java.io.Serializable

/**
 * 地点搜索结果
 */
data class SearchResultBean(
    val address: String,
    val detailAddress: String,
    val location: Location? = null
) : Serializable
