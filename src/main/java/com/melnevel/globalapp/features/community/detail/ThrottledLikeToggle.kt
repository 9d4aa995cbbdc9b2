/*
 * Throttled like toggle: it flips the view model's likeStatus, sends the new state to
 * likeOrUnlikeDynamic and logs the like click.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import kotlin.jvm.internal.Ref

// 防重复点击切换点赞状态
internal class ThrottledLikeToggle(
    private val intervalMillis: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: CommunityNewsDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // A tap is accepted only once intervalMillis have passed. For example, with an interval of
        // 500 and a last accepted tap at 1000, a tap at 1400 is dropped and one at 1500 passes.
        if (now - intervalMillis >= lastClickTime.element) {
            val currentStatus = activity.viewModel.likeStatus
            // Any value other than 0 becomes 0, so only 0 turns into a like (1).
            val newStatus = if (currentStatus == 0) 1 else 0
            activity.viewModel.likeStatus = newStatus
            activity.viewModel.likeOrUnlikeDynamic(
                activity.viewModel.id,
                activity.viewModel.dynamicOwnerMemberId,
                activity.viewModel.likeStatus == 1
            )
            
            EventTracker.trackEvent(EventConstants.MOMENTS_DETAILS_LIKE_CLICK)
            
            // The time is stored only for accepted taps, so dropped taps do not extend the wait.
            lastClickTime.element = now
        }
    }
}
