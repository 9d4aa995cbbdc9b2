/*
 * Turns a failed segment send into a toast chosen by exception type, then logs the full stack
 * trace.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.segment.util.DeviceSegmentFullException
import java.net.UnknownHostException
import retrofit2.HttpException

internal fun SegmentDetailActivity.onSendError(e: Throwable) {
    // Any exception that none of these branches match, including other IO errors, falls back to
    // the generic sent-failed message.
    when (e) {
        is DeviceSegmentFullException -> toast(getString(R.string.device_storage_is_full))
        is HttpException -> e.toastErrorMessage(true)
        is UnknownHostException -> toast(getString(R.string.save_error_pls_check_network))
        else -> toast(getString(R.string.sent_failed))
    }
    LogUtils.e("下发单条赛段到码表 -> catch ${e.stackTraceToString()}")
}
