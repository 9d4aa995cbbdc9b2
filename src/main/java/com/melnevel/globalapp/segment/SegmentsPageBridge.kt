/*
 * Exposes toSegmentsPage to page JavaScript, which opens another segment detail screen from a JSON
 * SegmentRecord.
 */
package com.melnevel.globalapp.segment

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils

class SegmentsPageBridge(private val activity: SegmentDetailActivity) {
    @JavascriptInterface
    @Suppress("unused")
    fun toSegmentsPage(jsonString: String?) {
        LogUtils.d("toSegmentsPage jsonString = $jsonString")
        // A null argument is ignored, and malformed JSON makes Gson throw.
        jsonString ?: return
        val bean = Gson().fromJson(jsonString, SegmentRecord::class.java)
        // The record's own id becomes segmentMemberId, and any state other than 0 turns on the
        // appeal dialog.
        SegmentDetailActivity.jump(
            activity,
            id = bean.segmentsId,
            rideId = bean.rideId,
            memberId = bean.memberId,
            name = bean.nickName,
            isShowAppealDialog = bean.state != 0,
            segmentMemberId = bean.id
        )
    }
}
