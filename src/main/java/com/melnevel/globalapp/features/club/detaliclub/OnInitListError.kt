/*
 * On a member-list load failure, shows the list as empty with a total of zero.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.ClubActivityMemberListResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun DetailClubActivity.onInitListError(collector: FlowCollector<ClubActivityMemberListResponse?>, e: Throwable) {
    isShowList(false ,0, null)
}
