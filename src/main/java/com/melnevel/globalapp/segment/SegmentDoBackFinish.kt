/*
 * Callback that finishes the held activity each time it is invoked.
 */
package com.melnevel.globalapp.segment

internal class SegmentDoBackFinish(private val self: SegmentActivity) : Function0<Unit> {
    override fun invoke() { self.finish() }
}
