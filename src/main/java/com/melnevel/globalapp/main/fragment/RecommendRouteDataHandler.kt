/*
 * Shows recommended routes on the home fragment: it hides the no-data view and hands the adapter
 * at most the first two items of each result.
 */
package com.melnevel.globalapp.main.fragment

import androidx.core.view.isVisible
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RoutInfoWrap

class RecommendRouteDataHandler(private val homeFragment: HomeFragment) {
    suspend operator fun invoke(wrap: RoutInfoWrap) {
        LogUtils.d("首页获取到推荐路书 size = ${wrap.items.size}")
        homeFragment.binding.flNoData.isVisible = false
        homeFragment.homeRecommendedRoadAdapter.setNewData(wrap.items.take(2))
    }
}
