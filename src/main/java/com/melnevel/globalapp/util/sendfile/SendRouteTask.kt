/*
 * Chooses how to push a route to the device. Devices limited to a single route go through
 * useRoutePlan. Other devices get a send-only sendFileToDevice call wrapped in a loading
 * indicator.
 */
package com.melnevel.globalapp.util.sendfile

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class SendRouteTask(
    private val supportOnlySingleRoute: Boolean,
    private val helper: SendRoutePlanHelper,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?,
    private val handler: DeviceBleManagerHandler,
    private val isTempFile: Boolean,
) {

    suspend fun execute() {
        if (supportOnlySingleRoute) {
            // This path shows no loading indicator here and does not use isTempFile.
            helper.useRoutePlan(roadId, fileName, distance.toInt(), totalAscent, avgSlope, handler)
        } else {
            helper.loadingUtil.showLoading()
            helper.sendFileToDevice(
                routePlanId = roadId,
                routePlanName = fileName,
                routePlanDistance = distance.toInt(),
                routePlanAscent = totalAscent,
                routePlanAvgSlope = avgSlope,
                deviceHandler = handler,
                onlySend = true,
                isSuperRoutePlan = isTempFile
            )
            helper.loadingUtil.dismiss()
        }
    }
}
