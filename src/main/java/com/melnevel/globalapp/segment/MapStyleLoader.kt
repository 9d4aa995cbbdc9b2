/*
 * Applies the activity's locally held map style to its map interface.
 */
package com.melnevel.globalapp.segment

class MapStyleLoader(private val activity: SegmentActivity) {

    suspend fun load() {
        activity.mapInterface.setMapStyle(activity.localMapStyle)
    }
}
