/*
 * Applies one loaded page of club activity members to DetailClubActivity's adapter and page
 * counter.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.ClubActivityMemberListResponse

/**
 * 追加下一页成员到列表，并递增 ViewModel 中的页码。
 */
internal class LoadingMoreHandler(private val activity: DetailClubActivity) {

    suspend operator fun invoke(response: ClubActivityMemberListResponse?) {
        // A null response leaves the list and page unchanged, but a response with null items still
        // advances the page.
        if (response != null) {
            response.items?.let { activity.mAdapter.addData(it) }
            activity.viewModel.page++
        }
    }
}
