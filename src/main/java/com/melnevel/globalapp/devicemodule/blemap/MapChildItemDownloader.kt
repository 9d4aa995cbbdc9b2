/*
 * Fetches one map file through the view model and sends its bytes to the device over the BLE
 * manager, reporting each step. The state moves to Waiting once the response succeeds, to Sending
 * on the first progress callback, and to Downloaded when the send yields true. A failed response,
 * any other send result, or an exception sets it back to Downloadable. The caller's mapState and
 * curProgress are kept in step with the downloadingMapList entry whose enCode matches itemBean.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.util.downfile.DownFileUtil

/**
 * Suspends through both the download and the send, so it must run in a coroutine.
 */
internal suspend fun downloadMapInBackground(
    activity: BleMapManagementActivity,
    mapUrl: String,
    mapState: MutableState<MapItemState>,
    itemBean: MapDataChildrenBean,
    curProgress: MutableState<Int>,
) {
    // A null or unsuccessful response resets to Downloadable and removes the list entry.
    val response = activity.viewModel.downloadingMap(mapUrl)
    if (response == null || !response.isSuccessful) {
        mapState.value = MapItemState.Downloadable
        curProgress.value = 0
        activity.viewModel.downloadingMapList.removeAll { item ->
            item.enCode == itemBean.enCode
        }
        return
    }
    response.let {
        if (it.isSuccessful) {
            // Waiting covers the gap between the response arriving and the first send progress.
            mapState.value = MapItemState.Waiting
            activity.viewModel.downloadingMapList.find { item ->
                item.enCode == itemBean.enCode
            }?.state = MapItemState.Waiting
            // bytes() reads the whole body into memory at once.
            val fileName = DownFileUtil.getDownloadFileName(it)
            val data = it.body()?.bytes()
            // If either value is empty, nothing is sent and the state stays at Waiting.
            if (data?.isNotEmpty() == true && fileName?.isNotEmpty() == true) {
                LogUtils.e("FileName = $fileName , dataSize = ${data.size}")
                try {
                    // A null handler or manager makes the chain yield null, which is not true, so
                    // the else branch resets.
                    if (activity.viewModel.currBleManagerHandler?.manager?.sendNavigationMapFile(
                            data,
                            fileName
                        ) { p ->
                            if (mapState.value != MapItemState.Sending) {
                                mapState.value = MapItemState.Sending
                                activity.viewModel.downloadingMapList.find { item ->
                                    item.enCode == itemBean.enCode
                                }?.state = MapItemState.Sending
                            }
                            // Repeated equal progress values are ignored, so only changes are
                            // logged and published.
                            if (curProgress.value != p) {
                                LogUtils.e("sendNavigationMapFile progress = $p")
                                curProgress.value = p
                                val index =
                                    activity.viewModel.downloadingMapList.indexOfFirst { item ->
                                        item.enCode == itemBean.enCode
                                    }
                                // Replaces the entry with a copy carrying the new progress; if no
                                // entry matches, indexOfFirst gives -1 and the access throws.
                                activity.viewModel.downloadingMapList[index] =
                                    activity.viewModel.downloadingMapList[index].copy(progress = p)
                            }
                        }?.await() == true
                    ) {
                        // Only a true result finishes; false or null resets to Downloadable.
                        mapState.value = MapItemState.Downloaded
                        curProgress.value = 0
                        activity.viewModel.downloadingMapList.removeAll { item ->
                            item.enCode == itemBean.enCode
                        }
                    } else {
                        mapState.value = MapItemState.Downloadable
                        curProgress.value = 0
                        activity.viewModel.downloadingMapList.removeAll { item ->
                            item.enCode == itemBean.enCode
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("sendNavigationMapFile fail = $e")
                    // Failure resets to Downloadable and removes the list entry.
                    mapState.value = MapItemState.Downloadable
                    curProgress.value = 0
                    activity.viewModel.downloadingMapList.removeAll { item ->
                        item.enCode == itemBean.enCode
                    }
                }
            }
        }
    }
}
