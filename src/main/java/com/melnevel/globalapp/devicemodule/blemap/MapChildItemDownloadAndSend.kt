/*
 * Downloads a map file through the view model and forwards its bytes to the connected BLE manager.
 * Each step is mirrored in both the item's Compose state and its entry in the shared downloading
 * list, matched by enCode. The state moves to Waiting after a successful response and to Sending
 * on the first progress callback. It ends as Downloaded or Downloadable when the send completes or
 * fails. Progress is kept in curProgress and in the list entry, and is reset to 0 once the send
 * ends or fails.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.util.downfile.DownFileUtil

import kotlinx.coroutines.CoroutineScope

class MapChildItemDownloadAndSend(
    private val activity: BleMapManagementActivity,
    private val mapUrl: String?,
    private val mapState: MutableState<MapItemState>,
    private val itemBean: MapDataChildrenBean,
    private val curProgress: MutableState<Int>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null URL returns at once without touching state or the list.
        val response = activity.viewModel.downloadingMap(mapUrl ?: return)
        // On a null or failed response the item returns to Downloadable and its entry is removed.
        if (response != null && response.isSuccessful) {
            mapState.value = MapItemState.Waiting
            activity.viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                MapItemState.Waiting

            // The file name comes from the response, and the whole body is read into memory as a
            // byte array.
            val downloadFileName = DownFileUtil.getDownloadFileName(response)
            val localPath = response.body()?.bytes()
            // The send is only attempted when the body has bytes and a file name was found.
            if (localPath != null && localPath.isNotEmpty() && !downloadFileName.isNullOrEmpty()) {
                LogUtils.e("FileName = $downloadFileName , dataSize = ${localPath.size}")
                try {
                    // When currBleManagerHandler or its manager is null, the safe-call chain skips
                    // the send and the result below is null.
                    activity.viewModel.currBleManagerHandler?.manager?.sendNavigationMapFile(
                        localPath,
                        downloadFileName
                    ) { progress ->
                        if (mapState.value != MapItemState.Sending) {
                            // Only the first progress callback flips the state to Sending; later
                            // callbacks find it already set.
                            mapState.value = MapItemState.Sending
                            activity.viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                                MapItemState.Sending
                        }
                        // Repeated values are skipped. For example, callbacks of 5, 5, 7 update
                        // the UI only for 5 and 7.
                        if (curProgress.value != progress) {
                            LogUtils.e("sendNavigationMapFile progress = $progress")
                            curProgress.value = progress
                            val index =
                                activity.viewModel.downloadingMapList.indexOfFirst { it.enCode == itemBean.enCode }
                            // The entry is replaced with a copy carrying the new progress, whereas
                            // the state changes above mutate the found entry in place.
                            activity.viewModel.downloadingMapList[index] =
                                activity.viewModel.downloadingMapList[index].copy(progress = progress)
                        }
                    }?.await().let { result ->
                        // Only a true result marks the item Downloaded; false or null resets it to
                        // Downloadable. Either way its entry is removed.
                        mapState.value = if (result == true) MapItemState.Downloaded else MapItemState.Downloadable
                        curProgress.value = 0
                        activity.viewModel.downloadingMapList.removeAll { it.enCode == itemBean.enCode }
                    }
                } catch (ex: Exception) {
                    LogUtils.e("sendNavigationMapFile fail = $ex")
                    // Any send error resets the item to Downloadable and removes its list entry.
                    mapState.value = MapItemState.Downloadable
                    curProgress.value = 0
                    activity.viewModel.downloadingMapList.removeAll { it.enCode == itemBean.enCode }
                }
            }
        } else {
            mapState.value = MapItemState.Downloadable
            curProgress.value = 0
            activity.viewModel.downloadingMapList.removeAll { it.enCode == itemBean.enCode }
        }
    }

}
