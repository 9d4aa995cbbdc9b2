/*
 * Back handler that runs the supplied back-press callback when invoked.
 */
package com.melnevel.globalapp.segment

internal class SegmentDetailBackAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
