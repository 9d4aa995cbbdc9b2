/*
 * Toggles a route's collect state from the highlight pop menu. The list item and the menu icon are
 * updated first, then the change is sent to the server, and the menu closes once the result comes
 * back.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.hyy.highlightpro.HighlightPro
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity

internal suspend fun likeCollectMenuCollectAction(
    item: RouteInfo,
    fragment: HotRoadBookFragment,
    position: Int,
    menuBinding: MenuLikeCollectShareBinding,
    pop: HighlightPro,
) {
    // Read before the list and icon are refreshed, so it holds the state from when the menu was
    // tapped, and both the request code and the review prompt follow from it.
    val isCollect = item.isCollect == 1
    // 将收藏状态更新到列表数据中
    fragment.viewModel.refreshItemCollectStatus(item, position)

    // 将收藏状态更新到 对话框 的UI
    fragment.refreshPopLikeOrCollectIcon(menuBinding, item)

    val result = fragment.viewModel.routeUserBehaviorAction(
        if (isCollect) 4 else 1,  //(2-点赞（取消点赞 5）；1-收藏（取消收藏 4）)
        item.roadId,
        false,
    )
    if (result.isSuccess) {
        // The review prompt appears only when a route is newly collected, not when a collect is
        // cancelled.
        if (!isCollect) {
            (fragment.requireActivity() as RoadBookListActivity)
                .triggerReviewDialog(RecordScene.LikeOrCollectRoute)
        }
    }
    result.exceptionOrNull()?.let {
        LogUtils.d("收藏失败")
    }
    pop.dismiss()
}
