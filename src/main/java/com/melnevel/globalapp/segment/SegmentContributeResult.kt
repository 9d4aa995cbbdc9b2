/*
 * Handles the response to contributing to a segment. A null result marks the segment detail for
 * refresh and shows a pending-approval toast. A non-null result opens one of two dialogs. Flutter
 * is told to refresh in both cases.
 */
package com.melnevel.globalapp.segment

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentContributeData

/**
 * 给挑战投稿的结果
 *
 * @param data 投稿后的结果
 */
internal fun SegmentDetailActivity.onSegmentContributeResult(
    data: SegmentContributeData?
) {
    if (data == null) {
        viewModel.refreshSegmentDetail = true
        Toast.makeText(this, getString(R.string.recommended_wait_for_approval), Toast.LENGTH_SHORT).show()
    } else {
        LogUtils.d("推荐到官方-> noticeTitle = ${data.noticeTitle}, noticeContent = ${data.noticeContent}")
        // The prompt dialog needs both noticeTitle and noticeContent to be non-empty. If either
        // one is null or empty, the match dialog opens instead with a to-view button.
        if (data.noticeTitle.isNullOrEmpty().not() && data.noticeContent.isNullOrEmpty().not()) {
            this.showPromptDialog(
                titleString = data.noticeTitle ?: "",
                content = data.noticeContent ?: "",
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
                isCancelable = false
            )
        } else {
            this.showSegmentMatchDialog(data, R.string.to_view)
        }
    }

    //通知Flutter刷新
    viewModel.segmentOperationNotifyFlutterUseCase.notifyRefresh(viewModel.segmentsId)
}
