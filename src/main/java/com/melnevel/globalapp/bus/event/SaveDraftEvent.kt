/*
 * Carries a save-or-not flag to subscribers through the shared default RxBus.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

data class SaveDraftEvent(val isSave: Boolean) {

    companion object {
        fun post(event: SaveDraftEvent) {
            RxBus.default.post(event)
        }
    }
}
