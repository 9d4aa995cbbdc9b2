/*
 * Builds a click handler that opens the personal center for the route summary's memberId,
 * throttled through the lastClickTime ref that every call of the handler shares.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlin.jvm.internal.Ref

fun PlanningRouteDetailActivity.personalCenterJumpAction(time: Int, lastClickTime: Ref.LongRef) =
    fun() {
        val currentTimeMillis = System.currentTimeMillis()
        // Proceeds only when the current time minus time reaches the stored value; the ref is then
        // set to now even if memberId was null and no jump happened.
        if (currentTimeMillis - time >= lastClickTime.element) {
            val memberId = viewModel.viewStates.value?.routeDetailV2?.summary?.memberId
            if (memberId != null) {
                PersonalCenterActivity.jump(
                    this,
                    memberId
                )
            }
            lastClickTime.element = currentTimeMillis
        }
    }
