/*
 * Error handler for the detail flow that logs the failure and turns the throwable into an error
 * response shown by ErrorMessageDialog.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommunityDetailInfo
import com.melnevel.globalapp.ktx.getErrorMessageBean

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDetailErrorHandler(private val activity: CommunityNewsDetailsActivity) {


    suspend operator fun invoke(
        collector: FlowCollector<in CommunityDetailInfo>,
        e: Throwable
    ) {
        LogUtils.d(" getCommunityDetailInfo fail ========= ")
        // The collector is unused, so nothing is emitted in place of the failed detail.
        e.getErrorMessageBean(ErrorMessageDialog(activity))
    }
}
