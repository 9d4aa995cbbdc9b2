/*
 * Opens the detail screen linked to a notice, choosing the target by message type. Type 14 opens
 * sports detail with the ride id from expandInfo. Types 7 and 8 open route planning with linkId as
 * an Int. Type 12 opens segment detail with linkId. A missing id does nothing, and any exception
 * thrown while starting the screen is only logged.
 */
package com.melnevel.globalapp.notice.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity

/**
 * 活动跳转
 * 需要根据不同消息类型的数据结构适配不同的跳转方法
 */
internal class ContentJumpAction(private val activity: GenericNoticeActivity)
    : () -> Unit {
    override fun invoke() {
        if (activity.messageInfo.type == 14) {
            activity.viewModel.expandInfo?.rideId?.also {
                runCatching {
                    SportsDetailActivity.jump(activity, it)
                }.onFailure { t ->
                    LogUtils.d(" ======== 活动通知跳转 ====== ${t.message}")
                }
            }
        } else {
            activity.viewModel.data?.linkId?.also {
                runCatching {
                    // Types other than 7, 8 and 12 fall through to an empty branch, so the action
                    // does nothing for them.
                    when (activity.messageInfo.type) {
                        7, 8 -> {
                            // A failing toInt conversion is caught by runCatching and only logged.
                            PlanningRouteDetailActivity.start(activity, it.toInt())
                        }
                        12 -> {
                            SegmentDetailActivity.jump(activity, it)
                        }
                        else -> {}
                    }
                }.onFailure { t ->
                    LogUtils.d(" ======== 通知跳转 ====== ${t.message}")
                }
            }
        }
    }
}
