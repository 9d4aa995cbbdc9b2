/*
 * Keeps three nullable pieces of segment map state in Compose mutable state holders, each reached
 * through a plain property that reads or writes the holder's value. Composables that read a
 * property recompose when it is set. All three start as null.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.mutableStateOf

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class SegmentMapViewModel:BaseViewModel(){

    /**
     * Kept private so that reads and writes go through segmentLocations, which registers them with
     * Compose.
     */
    private val segmentLocationsState = mutableStateOf<List<Location>?>(null)
    var segmentLocations:List<Location>?
        get()  = segmentLocationsState.value
        set(value) {
            segmentLocationsState.value = value
        }

    private val segmentDetailBeanState = mutableStateOf<SegmentDetailBean?>(null)
    var segmentDetailBean:SegmentDetailBean?
        get() =  segmentDetailBeanState.value
        set(value) {
            segmentDetailBeanState.value = value
        }

    private val selfSegmentRecordState = mutableStateOf<SegmentRecord?>(null)
    var selfSegmentRecord:SegmentRecord?
        get() = selfSegmentRecordState.value
        set(value) {
            selfSegmentRecordState.value = value
        }
}
