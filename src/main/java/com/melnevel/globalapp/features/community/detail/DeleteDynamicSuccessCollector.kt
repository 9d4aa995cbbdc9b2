/*
 * Handles a delete result: on code 0 it tells Flutter to refresh personal dynamics for this id and
 * closes the page.
 */
package com.melnevel.globalapp.features.community.detail

import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ResultData

import java.util.HashMap

/**
 * 删除动态结果处理：成功时通知 Flutter 刷新个人动态列表并关闭页面
 */
class DeleteDynamicSuccessCollector(private val activity: CommunityNewsDetailsActivity) {
    suspend fun collect(data: ResultData<Any>) {
        LogUtils.d(" deleteDynamic  success =========  $data")
        // Other codes are only logged; the page stays open.
        if (data.code == 0) {
            val param: MutableMap<String, Any?> = HashMap()
            param["isDelete"] = true
            param["id"] = activity.viewModel.id
            FlutterBoost.instance().sendEventToFlutter("refresh_personal_page_dynamics_event", param)
            // Closes the page once Flutter has been notified.
            activity.doBack(true)
        }
    }
}
