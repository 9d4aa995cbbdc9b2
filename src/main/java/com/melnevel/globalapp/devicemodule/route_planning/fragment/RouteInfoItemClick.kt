/*
 * Toggles like and collect on a list row optimistically. The row is refreshed first, then the
 * behaviour code goes to the server. A successful new like or collect asks the activity for a
 * review dialog; a failure is only logged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity

/**
 * 列表中点赞按钮：先刷新列表项，再提交（2-点赞，5-取消点赞）
 */
internal suspend fun RouteInfo.ivLikeClick(fragment: HotRoadBookFragment, position: Int) {
    // Read before the row is refreshed, so it reflects the state shown when the user tapped.
    val isLike = isPraise == 1
    fragment.viewModel.refreshTheItemAfterLikeOrUnlike(this, position)
    // Example: isPraise 1 sends 5 (unlike); any other value sends 2 (like).
    val result = fragment.viewModel.routeUserBehaviorAction(if (isLike) 5 else 2, roadId, false)
    // Only a newly added like triggers the review dialog; removing a like never does.
    if (result.isSuccess && !isLike) {
        (fragment.requireActivity() as RoadBookListActivity).triggerReviewDialog(RecordScene.LikeOrCollectRoute)
    }
    result.exceptionOrNull()?.let { LogUtils.d("点赞失败") }
}

/**
 * 列表中收藏按钮：先刷新列表项，再提交（1-收藏，4-取消收藏）
 */
internal suspend fun RouteInfo.ivCollectStatusClick(fragment: HotRoadBookFragment, position: Int) {
    val isCollect = isCollect == 1
    fragment.viewModel.refreshItemCollectStatus(this, position)
    // isCollect 1 sends 4 (uncollect); any other value sends 1 (collect).
    val result = fragment.viewModel.routeUserBehaviorAction(if (isCollect) 4 else 1, roadId, false)
    if (result.isSuccess && !isCollect) {
        (fragment.requireActivity() as RoadBookListActivity).triggerReviewDialog(RecordScene.LikeOrCollectRoute)
    }
    result.exceptionOrNull()?.let { LogUtils.d("收藏失败") }
}
