/*
 * Closes the save dialog by clearing the activity's isShowSaveDialog flag.
 */
package com.melnevel.globalapp.segment

internal class HideSaveDialogAction(
    private val activity: SegmentActivity,
) : () -> Unit {

    override fun invoke() {
        activity.isShowSaveDialog = false
    }
}
