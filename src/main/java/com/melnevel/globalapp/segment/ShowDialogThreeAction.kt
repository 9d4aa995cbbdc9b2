/*
 * Delegates to the activity's showDialogFour when invoked and does no other work.
 */
package com.melnevel.globalapp.segment


class ShowDialogThreeAction(private val activity: SegmentActivity) : Function0<Unit> {

    override fun invoke() {
        activity.showDialogFour()
    }

}
