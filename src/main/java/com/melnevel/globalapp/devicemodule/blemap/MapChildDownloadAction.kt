/*
 * Starts a map download when a child row asks for one. A missing URL is rejected with a message.
 * Otherwise the row is marked Downloading, the job is recorded in the view model's downloading
 * list, and the transfer is handed to runMapDownload.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.launch

internal class MapChildDownloadAction(
    private val mapUrl: String?,
    private val activity: BleMapManagementActivity,
    private val itemBean: MapDataChildrenBean,
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Null and empty URLs both stop here, leaving the row state and the downloading list
        // unchanged.
        if (mapUrl.isNullOrEmpty()) {
            activity.run { getString(R.string.this_area_map_is_under_maintenance).toast() }
            return
        }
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
        // Launching in lifecycleScope cancels the download coroutine when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            runMapDownload(
                activity = activity,
                mapUrl = mapUrl,
                mapState = mapState,
                itemBean = itemBean,
                curProgress = curProgress
            )
        }
    }
}
