/*
 * Callback that finishes the held activity when invoked.
 */
package com.melnevel.globalapp.segment

internal class SegmentInitFinish(private val self: SegmentActivity) : Function0<Unit> {
    override fun invoke() { self.finish() }
}
