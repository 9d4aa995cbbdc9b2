/*
 * Composable content for the match-segment activity, which draws its screen by calling
 * MatchSegmentScreen on that activity.
 */
package com.melnevel.globalapp.segment.match_segment

import androidx.compose.runtime.Composable

private class MatchSegmentContentLambda(
    private val activity: MatchSegmentActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.MatchSegmentScreen()
    }
}
