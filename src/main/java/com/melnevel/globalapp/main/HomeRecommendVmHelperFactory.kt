/*
 * Supplies a new HomeRecommendVmHelper on each call, wherever a () -> HomeRecommendVmHelper is
 * expected.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.main.fragment.home.HomeRecommendVmHelper

internal object HomeRecommendVmHelperFactory : () -> HomeRecommendVmHelper {
    override fun invoke(): HomeRecommendVmHelper {
        return HomeRecommendVmHelper()
    }

}
