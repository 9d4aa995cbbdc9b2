/*
 * Posts segment-change notices on the default RxBus.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

/**
 * Defaults mean a bare instance asks for no refresh and names no id.
 */
data class SegmentCreateDataEvent(val refreshList: Boolean = false,val refreshSegmentDetail: Boolean = false,val id: String? = null) {
    companion object {
        fun post(dataEventBean: SegmentCreateDataEvent) {
            RxBus.default.post(dataEventBean)
        }
    }
}
