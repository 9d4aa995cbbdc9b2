/*
 * Runs SegmentHelper's device segment update flow once and turns its outcome into feedback for the
 * user. An optional loading flag on the activity's view model is set around the run. Each emitted
 * value shows a success toast, and a failure shows a toast chosen by exception type. execute
 * suspends until the flow finishes.
 */
package com.melnevel.globalapp.segment.usecase

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.segment.util.DeviceSegmentEmptyException
import com.melnevel.globalapp.segment.util.DeviceSegmentFullException
import com.melnevel.globalapp.segment.util.SegmentHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * Brings the bike computer's segments up to date (SegmentHelper.updateDeviceSegment: the device's
 * list goes to the server, the files the server answers go to the device) and tells the user how
 * it went.
 */
class UpdateDeviceSegmentsUseCase(private val segmentHelper: SegmentHelper = SegmentHelper()) {

    /**
     * onStart and onCompletion sit before catch, so the loading flag is cleared after a failure as
     * well as after success.
     */
    suspend fun execute(activity: BaseActivity<*>, bleHandler: DeviceBleManagerHandler, isShowLoading: Boolean) {
        segmentHelper.updateDeviceSegment(bleHandler)
            .onStart { if (isShowLoading) activity.viewModel.isRequesting.postValue(true) }
            .onCompletion { if (isShowLoading) activity.viewModel.isRequesting.postValue(false) }
            .catch { e ->
                LogUtils.e("更新设备赛段 -> ${e.stackTraceToString()}")
                // Empty and full device storage get their own messages and HTTP errors go to
                // toastErrorMessage; any other exception shows the generic send-failure text.
                when (e) {
                    is DeviceSegmentEmptyException -> activity.toast(activity.getString(R.string.no_data))
                    is DeviceSegmentFullException -> activity.toast(activity.getString(R.string.device_storage_is_full))
                    is HttpException -> e.toastErrorMessage(true)
                    else -> activity.toast(activity.getString(R.string.sent_failed))
                }
            }
            .collect {
                // Runs once per emitted value, so every emission shows its own success toast.
                activity.toast(activity.getString(R.string.update_success))
            }
    }
}
