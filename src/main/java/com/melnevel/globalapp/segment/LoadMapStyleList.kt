/*
 * Returns every map style that the activity's mapInterface provides, without filtering or caching.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.bean.MapStyleBean

class LoadMapStyleList(private val activity: SegmentDetailActivity) {
    suspend fun invoke(): List<MapStyleBean> {
        return activity.mapInterface.getAllMapStyleList()
    }
}
