/*
 * Wraps a no-argument callback as a function object that forwards each call unchanged.
 */
package com.melnevel.globalapp.segment

internal class SegmentRankItemClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}
