/*
 * Sends one segment to the connected device over BLE, recording a SegmentAddEvent first and
 * routing progress, errors, completion and the result to the activity's handlers.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun SegmentDetailActivity.sendSegmentToDevice(bleHandler: DeviceBleManagerHandler, segmentsNum: Int) {
    viewModel.isRequesting.postValue(true)
    SegmentAddEvent.instance.addEvent(
        10, segmentId = viewModel.segmentsId, deviceName = bleHandler.deviceInfo?.deviceName
    )
    viewModel.segmentHelper.sendSingleStageToDevice(bleHandler, viewModel.segmentsId, segmentsNum) {
        onSendProgress(it)
    }.catch {
        onSendError(it)
    }.onCompletion {
        finishSendProgress()
    }.collectLatest {
        onSendSuccess(it)
    }
}
