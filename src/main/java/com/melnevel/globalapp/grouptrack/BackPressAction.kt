/*
 * Logs the tap, then forwards it to the activity's back-pressed dispatcher so registered back
 * callbacks run.
 */
package com.melnevel.globalapp.grouptrack

import com.melnevel.globalapp.common.LogUtils

internal class BackPressAction(
    private val activity: GroupTrackActivity
) : () -> Unit {
    override fun invoke() {
        LogUtils.d("onBackPressedDispatcher.onBackPressed() ")
        activity.onBackPressedDispatcher.onBackPressed()
    }

}
