/*
 * Handler whose invoke does nothing and returns Unit.
 */
package com.melnevel.globalapp.segment

internal object RepeatSegmentDialogNoopAction : () -> Unit {
    override fun invoke() = Unit
}
