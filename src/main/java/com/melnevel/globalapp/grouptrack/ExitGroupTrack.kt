/*
 * Leaves group tracking: it asks the current BLE handler, if there is one, to cancel, then
 * finishes the activity.
 */
package com.melnevel.globalapp.grouptrack

import kotlin.jvm.functions.Function0

class ExitGroupTrack(private val activity: GroupTrackActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.currBleManagerHandler?.cancelGroupTrack()
        activity.finish()
    }
}
