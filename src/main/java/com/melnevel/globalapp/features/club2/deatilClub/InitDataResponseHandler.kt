/*
 * Turns the club detail HTTP response into view model state. For a 403, it parses the error body
 * as a common response and posts its message as the empty-state text; other non-200 codes are
 * dropped. On success, it stores the club info and derives ownership and edit rights. It then
 * fills each member's alias from the friend notes and posts the club to the detail LiveData.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubDetailResponse
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import retrofit2.Response

internal class InitDataResponseHandler(private val activity: ClubDetailActivity) {
    suspend fun handle(response: Response<ClubDetailResponse>?) {
        LogUtils.d(" club detail =========  $response")
        if (response == null) return

        if (response.code() != 200) {
            if (response.code() == 403) {
                val string = response.errorBody()?.string()
                if (string != null) {
                    try {
                        val emptyMsg = Gson().fromJson(string, NewCommonResponse::class.java).message
                        activity.viewModel.emptyMsgLiveData.postValue(emptyMsg)
                    } catch (e: Exception) {
                        LogUtils.e("toastErrorMessage error:${e.message}")
                    }
                }
            }
            return
        }

        activity.viewModel.detailClubInfo = response.body()?.data
        val dataBean = response.body()?.data
        // The user counts as owner only if createBy is set and equals the current user id, so a
        // null createBy never matches.
        activity.viewModel.isMyActivity =
            dataBean?.createBy != null && dataBean.createBy == UserIdentity().getUserId()
        // Either permission is enough, and a null flag counts as false.
        activity.viewModel.isEditOrDelete =
            dataBean?.canDelete == true || dataBean?.canEdit == true
        val netDetailClubInfo = activity.viewModel.detailClubInfo
        if (netDetailClubInfo == null) {
            // Observers receive null when the body or its data is missing.
            activity.viewModel.detailClubInfoLiveData.postValue(null)
            return
        }
        val mutableList = netDetailClubInfo.memberInfoList
        if (mutableList == null) {
            activity.viewModel.detailClubInfoLiveData.postValue(
                netDetailClubInfo
            )
            return
        }
        for (memberInfo in mutableList) {
            val memberId = memberInfo.memberId
            memberInfo.alias =
                SyncFriendNoteUseCase.getFriendNote(memberId?.toLong() ?: 0L)
        }
        activity.viewModel.detailClubInfoLiveData.postValue(netDetailClubInfo)

    }

}
