/*
 * Links the view model's navigation flow to the nav controller for as long as the calling
 * coroutine runs.
 */
package com.melnevel.globalapp.friends.add

import androidx.navigation.NavHostController

/**
 * 监听 [AddFriendsViewModel.navigateToSearchResults]：`true` 时进入搜索结果路由，`false` 回到添加好友路由。
 */
internal suspend fun observeSearchResultNavigation(
    activity: AddFriendsActivity,
    navController: NavHostController,
) {
    val viewModel = activity.viewModel
    // collect suspends until the flow completes or the coroutine is cancelled.
    viewModel.navigateToSearchResults.collect(
        NavigateToSearchResultsCollector(navController),
    )
}
