/*
 * Action with no arguments that closes the segment activity when invoked.
 */
package com.melnevel.globalapp.segment

class FinishAction(
    private val activity: SegmentActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
