/*
 * Forwards one route's id, name, stats and device handler to useRoutePlan. The distance is
 * truncated to an integer, so 25.8 becomes 25.
 */
package com.melnevel.globalapp.util.sendfile

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class UseRoutePlanTask(
    private val helper: SendRoutePlanHelper,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?,
    private val handler: DeviceBleManagerHandler,
) {
    /**
     * Suspends until useRoutePlan returns; nothing is caught here, so any failure reaches the
     * caller.
     */
    suspend fun execute() {
        helper.useRoutePlan(
            roadId = roadId,
            ridingRoutePlanName = fileName,
            totalDistance = distance.toInt(),
            totalAscent = totalAscent,
            avgSlope = avgSlope,
            deviceHandler = handler
        )
    }
}
