/*
 * Shows the sending dialog and refreshes its title, segment number, progress bar and percentage
 * for each progress value.
 */
package com.melnevel.globalapp.segment

import android.widget.ProgressBar
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal fun SegmentDetailActivity.updateSendProgress(progress: Int) {
    // Clears the requesting flag that was set before the send once progress arrives.
    viewModel.isRequesting.postValue(false)
    showSendingProgressDialog()
    LogUtils.d("下发单条赛段到码表 -> onProgress $progress")
    // Falls back to the generic segment string when no detail is loaded.
    customView.findViewById<TextView>(R.id.tvTitle)?.text = viewModel.segmentDetailBean?.title ?: getString(R.string.segment)
    customView.findViewById<TextView>(R.id.tvId)?.text = "#${viewModel.segmentsNum.value}"
    customView.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
    customView.findViewById<TextView>(R.id.tvPercent)?.text = "$progress%"
}
