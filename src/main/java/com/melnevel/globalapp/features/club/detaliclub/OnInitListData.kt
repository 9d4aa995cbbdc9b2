/*
 * Shows a loaded member-list page and advances the page counter; a null response changes nothing.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.ClubActivityMemberListResponse

suspend fun DetailClubActivity.onInitListData(response: ClubActivityMemberListResponse?) {
    response?.let {
        isShowList(true, it.total, it.items)
        viewModel.page += 1
    }
}
