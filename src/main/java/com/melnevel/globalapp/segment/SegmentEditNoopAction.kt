/*
 * Handler whose invoke does nothing and returns Unit.
 */
package com.melnevel.globalapp.segment

internal object SegmentEditNoopAction : () -> Unit {
    override fun invoke() = Unit
}
