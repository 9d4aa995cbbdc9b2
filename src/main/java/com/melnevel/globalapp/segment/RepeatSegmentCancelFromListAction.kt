/*
 * Cancel handler for the list variant; invoking it runs the given callback.
 */
package com.melnevel.globalapp.segment

internal class RepeatSegmentCancelFromListAction(
    private val onCancelClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancelClick()
    }
}
