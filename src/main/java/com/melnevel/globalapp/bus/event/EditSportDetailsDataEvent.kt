/*
 * Describes a change to one ride's sport details, such as deletion, a new title or privacy status,
 * and publishes it on the default RxBus.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

data class EditSportDetailsDataEvent(
    val rideId: Int,
    val isDelete: Boolean = false,
    val title: String? = null,
    val privacyStatus: Int? = null,
    val refreshList: Boolean = false,
    val fitId: Long? = null
) {
    companion object {
        fun post(dataEventBean: EditSportDetailsDataEvent) {
            RxBus.default.post(dataEventBean)
        }
    }
}
