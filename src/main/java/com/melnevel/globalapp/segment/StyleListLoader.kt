/*
 * Fetches the full map style list synchronously from the activity's map interface.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.bean.MapStyleBean

class StyleListLoader(private val activity: SegmentActivity) {

    fun load(): List<MapStyleBean> {
        return activity.mapInterface.getAllMapStyleList()
    }
}
