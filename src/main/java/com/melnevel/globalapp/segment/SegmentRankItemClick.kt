package com.melnevel.globalapp.segment

/**
 * Wraps a callback as a function object; each invoke forwards to it once.
 */
private class SegmentRankItemClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}
