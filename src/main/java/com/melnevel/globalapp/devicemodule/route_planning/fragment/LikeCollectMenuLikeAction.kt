/*
 * Toggles a route's like state from the highlight pop menu in the same order as the collect
 * action: item and icon first, then the server request, then the menu closes whether the request
 * succeeded or failed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.hyy.highlightpro.HighlightPro
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity

internal suspend fun likeCollectMenuLikeAction(
    item: RouteInfo,
    fragment: HotRoadBookFragment,
    position: Int,
    menuBinding: MenuLikeCollectShareBinding,
    pop: HighlightPro
) {
    // Read before the refresh. For example, isPraise 1 means the route is already liked, so 5 is
    // sent to unlike it and no review prompt follows.
    val isLike = item.isPraise == 1
    // 将点赞状态更新到列表数据中
    fragment.viewModel.refreshTheItemAfterLikeOrUnlike(item, position)

    // 将点赞状态更新到 对话框 的UI
    fragment.refreshPopLikeOrCollectIcon(menuBinding, item)

    val result = fragment.viewModel.routeUserBehaviorAction(
        if (isLike) 5 else 2,
        item.roadId,
        false,
    )
    if (result.isSuccess) {
        if (!isLike) {
            (fragment.requireActivity() as RoadBookListActivity)
                .triggerReviewDialog(RecordScene.LikeOrCollectRoute)
        }
    }
    result.exceptionOrNull()?.let {
        LogUtils.d("点赞失败")
    }
    pop.dismiss()
}
