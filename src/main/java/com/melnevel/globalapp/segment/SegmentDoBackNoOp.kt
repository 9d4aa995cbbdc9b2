/*
 * Shared, stateless callback that does nothing when invoked.
 */
package com.melnevel.globalapp.segment

internal object SegmentDoBackNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
