/*
 * Handler that runs the focus-location callback when invoked.
 */
package com.melnevel.globalapp.segment

internal class SegmentEditFocusLocationAction(
    private val onFocusLocationClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFocusLocationClick()
    }
}
