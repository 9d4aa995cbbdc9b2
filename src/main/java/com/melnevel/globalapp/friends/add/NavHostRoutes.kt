/*
 * Registers two routes on the navigation graph. Each route renders a page through the activity,
 * with state read from the activity's view model.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.melnevel.globalapp.common.LogUtils

/**
 * 可调用类：为 [androidx.navigation.compose.NavHost] 的 [NavGraphBuilder] 登记 **AddUsers** 与 **SearchUsers** 两条 `composable` 路由。
 *
 * 说明：AddUsers 路由订阅 [AddFriendsViewModel.isLoading]；SearchUsers 路由先清空输入文本。
 */
internal class NavHostRoutes(
    private val activity: AddFriendsActivity,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable("AddUsers") {
            val viewModel = activity.viewModel
            // collectAsState subscribes during composition, so each change to the loading flag
            // recomposes AddUsersPage with the new value.
            val loadingState = viewModel.isLoading.collectAsState()
            activity.AddUsersPage(loadingState.value)
        }
        navHost.composable("SearchUsers") {
            // This runs directly in the composable body rather than in an effect, so the input
            // text is reset again whenever this route recomposes.
            activity.viewModel.setInputText("")
            LogUtils.d("initSearchHistoryRecyclerView->...")
            activity.SearchUsersPage()
        }
    }
}
