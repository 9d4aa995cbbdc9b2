/*
 * Toasts the sent-success message and logs the boolean the send flow emitted.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal fun SegmentDetailActivity.onSendSuccess(it: Boolean) {
    toast(getString(R.string.sent_success))
    LogUtils.e("下发单条赛段到码表 -> $it")
}
