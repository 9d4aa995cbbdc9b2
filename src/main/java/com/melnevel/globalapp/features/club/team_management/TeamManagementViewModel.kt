/*
 * Exposes paged club-member loading and member-manage actions for one fixed club as cold flows
 * that send their request only when collected.
 */
package com.melnevel.globalapp.features.club.team_management

import com.melnevel.globalapp.core.ClubMemberInfo
import com.melnevel.globalapp.core.ClubMemberManageRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TeamManagementViewModel : BaseViewModel() {
    private val clubId: String = "0259E7C7-8283-BDBB-9A63-3A0465081885"
    /**
     * Read when the flow is collected, not when getClubMemberList is called.
     */
    var page = 1
    var clubPosition: Int = -1

    fun getClubMemberList(): Flow<List<ClubMemberInfo>?> = flow {
        // Loads the current page, 10 members per page
        val serverResp = NewApiService.getInstance().getClubMemberList(clubId, page, 10)
        // Emits null when the response carries no data.
        emit(serverResp.data?.items)
    }

    fun clubMemberManage(type: Int, id: String?): Flow<Boolean?> = flow {
        // A null id completes the flow with no emission.
        id ?: return@flow
        emit(
            NewApiService.getInstance().clubMemberManage(ClubMemberManageRequestBean(id, type)).data
        )
    }
}
