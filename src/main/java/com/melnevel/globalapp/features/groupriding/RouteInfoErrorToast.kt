/*
 * Toasts a throwable's error message from inside catch on the route-info flow, whose FlowCollector
 * receiver this extension matches.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.core.GroupRidingRouteInfoResponse
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupRidingRouteInfoResponse>.toastRouteInfoError(
    e: Throwable
) {
    e.toastErrorMessage()
}
