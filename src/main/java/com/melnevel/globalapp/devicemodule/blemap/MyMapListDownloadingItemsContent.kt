/*
 * Shows the downloading-map row at index by handing items[index] to the activity's
 * MapDownloadingItem composable.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

/**
 * 下载中地图列表项组合函数。
 *
 * 该函数是一个扩展函数，用于在Compose中展示下载中的地图列表项。它通过[LazyItemScope]扩展，
 * 以便在滚动列表中使用。函数接收下载中地图的项目列表、当前项目的索引和一个蓝牙地图管理Activity实例。
 *
 * @param items 一系列的下载地图项目列表。
 * @param index 当前项目在列表中的索引。
 * @param activity [BleMapManagementActivity]的实例，用于展示下载中的地图项。
 */
@Composable
fun LazyItemScope.MyMapListDownloadingItemsContent(
    items: List<DownloadingMapBean>,
    index: Int,
    activity: BleMapManagementActivity
) {
    // An index outside 0 until items.size throws IndexOutOfBoundsException, so the caller must
    // pass a position that is valid for this same list.
    items[index].let {
        activity.MapDownloadingItem(itemBean = it)
    }
}
