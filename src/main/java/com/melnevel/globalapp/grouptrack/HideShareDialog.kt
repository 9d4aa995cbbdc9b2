package com.melnevel.globalapp.grouptrack

import kotlin.jvm.functions.Function0

class HideShareDialog(private val activity: GroupTrackActivity) : Function0<Unit> {
    override fun invoke() {
        // Undoes the isShowShareDialog flag set by the share button.
        activity.isShowShareDialog = false
    }
}
