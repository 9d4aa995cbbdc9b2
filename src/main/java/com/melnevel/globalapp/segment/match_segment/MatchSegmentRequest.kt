/*
 * Sends the match request for the selected segment and reports the result. It sets isRequesting
 * first and clears it on both failure and emission. A true result shows a success toast, returns
 * RESULT_OK and closes the activity. A false result only shows a failure toast.
 */
package com.melnevel.globalapp.segment.match_segment

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch

internal suspend fun MatchSegmentActivity.requestMatchSegmentAndReport() {
    viewModel.isRequesting.postValue(true)

    // The flow throws when no segment is selected, and the catch below handles that error.
    viewModel.requestMatchSegment(activityId)
        .catch {        // 发生异常时的处理
            viewModel.isRequesting.postValue(false)
            it.toastErrorMessage()
        }
        .collect { result -> // 成功时的处理
            viewModel.isRequesting.postValue(false)
            if (result) {
                ToastUtils.showShort(getString(R.string.segment_match_suc))
                val returnIntent = Intent()
                // The Intent has no extras, so the caller receives only the OK code.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                ToastUtils.showShort(getString(R.string.segment_match_fail))
            }
        }
}
