/*
 * A no-argument callback that starts a coroutine in the activity's lifecycle scope when invoked.
 * It collects the club activity detail for the view model's clubDetailId and passes each emission
 * to the activity.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch

internal class DetailClubActivityInitPopPopupView121(
    private val activity: DetailClubActivity
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.getDetailClubActivity(activity.viewModel.clubDetailId).collect {
                LogUtils.d("详情数据：")
                // Each new detail emission clears isEdited before the activity handles it.
                activity.viewModel.isEdited = false
                activity.onDetailClubResponse(it)
            }
        }
    }
}
