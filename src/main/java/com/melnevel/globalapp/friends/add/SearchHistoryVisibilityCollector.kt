/*
 * Routes each boolean emission to the activity: true redraws the history header, and false clears
 * the view model's searched users.
 */
package com.melnevel.globalapp.friends.add

import kotlinx.coroutines.flow.FlowCollector

/**
 * 可调用类：把「搜索历史为空/非空切换」事件转交给 [owner]，根据布尔值刷新 UI 或清空搜索用户列表。
 */
internal class SearchHistoryVisibilityCollector(
    private val owner: AddFriendsActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The binding must exist before the first true value arrives, or the assertion throws.
            owner.isVisibleSearchTitleOrDeleteAllIcon(owner.searchHistoryBinding!!)
        } else {
            owner.viewModel.clearSearchedUsers()
        }
    }
}
