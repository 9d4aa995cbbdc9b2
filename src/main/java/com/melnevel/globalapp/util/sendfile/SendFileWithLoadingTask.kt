/*
 * Sends a route file to the device in send-only mode while a loading indicator is shown. The
 * indicator is hidden once sendFileToDevice returns.
 */
package com.melnevel.globalapp.util.sendfile

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class SendFileWithLoadingTask(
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
