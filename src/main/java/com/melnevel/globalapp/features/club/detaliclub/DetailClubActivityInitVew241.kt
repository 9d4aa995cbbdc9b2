/*
 * Sends a join or cancel request for a club activity and reacts to the result. Failures are
 * handled in catch: for an HTTP 403, the message parsed from the error body is shown as a toast,
 * and any other failure is only logged. A true result makes the activity reload its detail and
 * list data and mark itself as edited.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DetailClubInfo
import com.melnevel.globalapp.core.NewCommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import retrofit2.HttpException

internal class DetailClubActivityInitVew241(
    private val activity: DetailClubActivity,
    private val info: DetailClubInfo
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (activity.viewModel).apply {
            // info.isJoinActivity passes the current join state, so the view model can tell which
            // way the request goes.
            this.clubActivityApplyOrDelete(activity.viewModel.clubDetailId,"0259E7C7-8283-BDBB-9A63-3A0465081885", info.isJoinActivity)
                .catch {
                    LogUtils.d("报名失败")
                    if (it is HttpException) {
                        if (it.code() == 403) {
                            // the server's message is carried in the error body
                            runCatching {
                                val errorbody = it.response()?.errorBody()?.string()
                                val messa = Gson().fromJson(errorbody, NewCommonResponse::class.java).message
                                activity.toast(messa)
                            }
                        }
                    }
                }
                .collectLatest {
                    LogUtils.d(" 活动报名结果 ===== ：${it}")
                    // Comparing with true also rejects a null result. isEdited is set after the
                    // reloads are started, and the title bar later passes it to onBack.
                    if (it == true) {
                        activity.initData()
                        activity.initListData(activity.viewModel.clubDetailId)
                        activity.viewModel.isEdited = true
                    }
                }
        }
    }
}
