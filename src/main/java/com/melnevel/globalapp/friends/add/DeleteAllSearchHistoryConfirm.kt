/*
 * Confirming the delete-all dialog clears the stored search history and then refreshes the history
 * header and delete icon through the owning activity.
 */
package com.melnevel.globalapp.friends.add

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 可调用类：确认「删除全部搜索历史」对话框的回调，删除后刷新 [owner] 的搜索历史标题与删除图标。
 */
internal class DeleteAllSearchHistoryConfirm(
    private val owner: AddFriendsActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        owner.viewModel.clearSearchHistory()
        // searchHistoryBinding must be set before the dialog is confirmed, or the non-null
        // assertion throws.
        owner.isVisibleSearchTitleOrDeleteAllIcon(owner.searchHistoryBinding!!)
    }
}
