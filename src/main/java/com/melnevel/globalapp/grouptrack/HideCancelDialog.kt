package com.melnevel.globalapp.grouptrack

import kotlin.jvm.functions.Function0

/**
 * Undoes the isShowCancelGroupTrack flag that TopBarActions sets.
 */
class HideCancelDialog(private val activity: GroupTrackActivity) : Function0<Unit> {
    override fun invoke() {
        activity.isShowCancelGroupTrack = false
    }
}
