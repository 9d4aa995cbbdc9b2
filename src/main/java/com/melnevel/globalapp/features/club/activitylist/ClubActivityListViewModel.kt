/*
 * Exposes one page of activities for a fixed club as a cold flow that fetches when collected.
 */
package com.melnevel.globalapp.features.club.activitylist

import com.melnevel.globalapp.core.ClubActivityInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class ClubActivityListViewModel : BaseViewModel() {
    private val clubId = "0259E7C7-8283-BDBB-9A63-3A0465081885"

    /**
     * Read only when the flow is collected, so a change applies to the next collection.
     */
    var page = 1

    /**
     * Emits a single list of up to 10 items, or null when the response has no data.
     */
    fun getClubActivityList() = flow<List<ClubActivityInfo>?> {
        emit(NewApiService.getInstance().getClubActivityList(clubId, page, 10).data?.items)
    }

}
