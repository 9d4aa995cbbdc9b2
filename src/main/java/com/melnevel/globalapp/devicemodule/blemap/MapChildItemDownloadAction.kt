/*
 * Starts a map download when invoked. A missing URL is rejected with a toast. Otherwise the item
 * is marked Downloading and recorded in the view model's downloading list. The background download
 * then runs on the IO dispatcher inside the activity's lifecycle scope.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapChildItemDownloadAction(
    private val mapUrl: String?,
    private val activity: BleMapManagementActivity,
    private val itemBean: MapDataChildrenBean,
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Both null and empty URLs stop here, before any state or list change.
        if (mapUrl.isNullOrEmpty()) {
            val str = activity.getString(R.string.this_area_map_is_under_maintenance)
            activity.run { str.toast() }
            return
        }
        // The UI state and the new list entry are both set to Downloading before the coroutine
        // starts, so the item shows as busy at once.
        mapState.value = MapItemState.Downloading
        activity.viewModel.downloadingMapList.add(
            DownloadingMapBean(
                itemBean.enCode,
                itemBean.fullName,
                itemBean.id,
                itemBean.mapSize,
                mapUrl,
                state = MapItemState.Downloading
            )
        )
        // 添加下载任务
        activity.lifecycleScope.launch {
            // The launch is tied to the activity's lifecycle scope, so the work is cancelled along
            // with it.
            withContext(Dispatchers.IO) {
                downloadMapInBackground(activity, mapUrl, mapState, itemBean, curProgress)
            }
        }
    }
}
