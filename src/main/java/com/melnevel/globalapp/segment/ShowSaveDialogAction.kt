/*
 * Asks for the save dialog by setting the activity's isShowSaveDialog flag.
 */
package com.melnevel.globalapp.segment

class ShowSaveDialogAction(
    private val activity: SegmentActivity
) : () -> Unit {
    override fun invoke() {
        activity.isShowSaveDialog = true
    }
}
