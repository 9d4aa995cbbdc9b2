package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel

/**
 * 推荐路书加载下一页：不满一页时不再加载更多
 */
internal suspend fun RoadBookAndSegmentViewModel.loadMore(
    fragment: HotRoadBookFragment,
    binding: FragmentRecommendRoadBookBinding
) {
    // Suspends until the flow completes. States that arrive after the fragment is detached are
    // skipped, so the binding isn't touched.
    getRoutePageRecommendList().collect { state ->
        if (!fragment.isAdded) return@collect
        // 4: 追加的一页不满一页
        if (state == 4) {
            // A short page ends paging, and the refresh layout stops offering load-more.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // Any other state only ends the load-more animation, so more pages can still be
            // requested.
            binding.refreshLayout.finishLoadMore()
        }
    }
}
