/*
 * Describes one map download: its fixed code, name, id, size and URL, plus progress (starting at
 * 0) and state, which are var so they can change in place.
 */
package com.melnevel.globalapp.devicemodule.bean

import com.melnevel.globalapp.devicemodule.blemap.MapItemState

data class DownloadingMapBean(
    val enCode: String,
    val fullName: String,
    val id: String,
    val mapSize: Int,
    val mapPathUrl: String,
    var progress: Int = 0,
    var state: MapItemState
)
