/*
 * Dialog cancel handler that runs the supplied cancel callback when invoked.
 */
package com.melnevel.globalapp.segment

internal class RepeatSegmentCancelAction(
    private val onCancelClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancelClick()
    }
}
