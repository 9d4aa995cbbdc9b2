/*
 * Dismisses the progress dialog and clears the requesting flag after 400 ms; the finally block
 * still does this if the delay is cancelled.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.delay

internal suspend fun SegmentDetailActivity.finishSendProgress() {
    try {
        delay(400) //增加下延时
    } finally {
        sendingProgressDialog.dismiss()
        viewModel.isRequesting.postValue(false)
    }
}
