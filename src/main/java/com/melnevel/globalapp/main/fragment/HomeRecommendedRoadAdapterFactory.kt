/*
 * Singleton callable that builds a new HomeRecommendedRoadAdapter on every call, so adapters are
 * never shared between callers.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.main.adapter.HomeRecommendedRoadAdapter

object HomeRecommendedRoadAdapterFactory : () -> HomeRecommendedRoadAdapter {
    override fun invoke(): HomeRecommendedRoadAdapter {
        return HomeRecommendedRoadAdapter()
    }
}
