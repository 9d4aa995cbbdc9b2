/*
 * Closes the segment detail activity when invoked as a no-argument callback.
 */
package com.melnevel.globalapp.segment

internal class FinishActivityAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
