/*
 * Turns each boolean from a flow into a navigation call, so the flow's emissions decide which of
 * the two routes is shown.
 */
package com.melnevel.globalapp.friends.add

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

/**
 * 可调用类：接收 [observeSearchResultNavigation] 收集到的导航事件，根据是否进入搜索结果页通过 [NavHostController] 导航。
 */
internal class NavigateToSearchResultsCollector(
    private val navController: NavHostController,
) : FlowCollector<Boolean> {
    /**
     * navigate is called with no options, so each emission adds a back stack entry, even when the
     * route is already shown.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            navController.navigate("SearchUsers")
        } else {
            navController.navigate("AddUsers")
        }
    }
}
