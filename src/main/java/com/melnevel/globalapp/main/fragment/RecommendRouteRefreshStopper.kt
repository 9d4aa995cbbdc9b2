/*
 * Stops the home pull-to-refresh spinner when the recommended-route flow finishes; e is ignored,
 * so success and failure are handled alike.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.core.RoutInfoWrap
import kotlinx.coroutines.flow.FlowCollector

class RecommendRouteRefreshStopper(private val homeFragment: HomeFragment) {
    suspend operator fun invoke(collector: FlowCollector<RoutInfoWrap>, e: Throwable?) {
        homeFragment.binding.refreshLayout.isRefreshing = false
    }
}
