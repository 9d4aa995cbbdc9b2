/*
 * Returns roadId to the caller under key ROUTE_ID with RESULT_OK, then finishes the activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.common.LogUtils

internal fun PlanningRouteActivity.returnRoadIdResult() {
    LogUtils.d( "进入路书详情---- d")
    val resultIntent = Intent().apply {
        // The !! throws if roadId is still null.
        putExtra("ROUTE_ID", roadId!!)
    }
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
}
