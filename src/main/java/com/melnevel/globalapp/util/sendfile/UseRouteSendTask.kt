/*
 * Wraps one suspending helper.useRoutePlan call for a single device handler, holding the route
 * arguments until run is called from a coroutine.
 */
package com.melnevel.globalapp.util.sendfile

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class UseRouteSendTask(
    private val helper: SendRoutePlanHelper,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?,
    private val handler: DeviceBleManagerHandler
) {
    suspend fun run() {
        // toInt drops the fraction, so a distance of 5.7 is sent as 5.
        helper.useRoutePlan(
            roadId,
            fileName,
            distance.toInt(),
            totalAscent,
            avgSlope,
            handler
        )
    }
}
