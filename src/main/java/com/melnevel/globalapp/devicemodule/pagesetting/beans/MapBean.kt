/*
 * Pairs a named page's on/off switch with its map details.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class MapBean(
    val name: String, //页名称
    var switchStatus: Boolean, //开关状态
    val detailsBean: MapDetailsBean
)
