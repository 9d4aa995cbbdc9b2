/*
 * Applies a club-detail response: a 200 stores the detail, sets ownership and posts it to
 * observers; a 403 shows a dialog that closes the screen; other codes and null do nothing.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DetailClubResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.CommonUtils
import retrofit2.Response

suspend fun DetailClubActivity.onDetailClubResponse(response: Response<DetailClubResponse>?) {
    LogUtils.d(" club detail $response")
    response?.let {
        if (it.code() == 200) {
            viewModel.detailClubInfo = it.body()?.data
            // True only when data is non-null and its memberId equals the current user's id.
            viewModel.isMyActivity = it.body()?.data.let { info -> info != null && info.memberId == UserIdentity().userId }
            viewModel.detailClubInfoLiveData.postValue(viewModel.detailClubInfo)
        } else if (it.code() == 403) {
            CommonUtils.showCommonDialogDesc(getString(R.string.the_vent_is_hidden), this,{ finish() }, false)
        }
    }
}
