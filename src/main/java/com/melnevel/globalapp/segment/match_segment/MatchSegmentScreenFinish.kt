/*
 * Callback that finishes the given match-segment activity whenever it is invoked.
 */
package com.melnevel.globalapp.segment.match_segment

private class MatchSegmentScreenFinish(
    private val activity: MatchSegmentActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
