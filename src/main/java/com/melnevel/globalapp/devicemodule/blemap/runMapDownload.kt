/*
 * Moves a map download off the caller's thread. It switches to the IO dispatcher, runs
 * downloadMapInBackground there, and resumes the caller only after that block finishes.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runMapDownload(
    activity: BleMapManagementActivity,
    mapUrl: String,
    mapState: MutableState<MapItemState>,
    itemBean: MapDataChildrenBean,
    curProgress: MutableState<Int>
) {
    withContext(Dispatchers.IO) {
        downloadMapInBackground(
            activity = activity,
            mapUrl = mapUrl,
            mapState = mapState,
            itemBean = itemBean,
            curProgress = curProgress
        )
    }
}
