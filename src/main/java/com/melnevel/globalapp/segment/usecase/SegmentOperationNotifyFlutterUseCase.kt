/*
 * Tells Flutter about refresh, update and delete actions on a collected segment. Every method
 * sends to the same refresh_my_collect_stage_event channel, uses a flag key to mark the action,
 * and includes the segment id as stageId. Each map is sent through the shared IgpPlugin instance
 * and then logged.
 */
package com.melnevel.globalapp.segment.usecase

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.segment.SegmentDetailBean

class SegmentOperationNotifyFlutterUseCase {

    fun notifyRefresh(segmentId: String) {
        val params = mutableMapOf<String, Any>("isRefresh" to true, "stageId" to segmentId)
        // Flutter's event map holds no nulls: missing bean fields are left out.
        IgpPlugin.sInstance.sendEventToFlutter(
            "refresh_my_collect_stage_event",
            params.filterValues { it != null }.mapValues { it.value!! }
        )
        LogUtils.d("通知更新 推荐官方-> params = $params")
    }

    /**
     * isCollect passes the caller's favorite flag through unchanged.
     */
    fun notifyUpdate(segmentId: String, isFavorite: Boolean) {
        val params = mutableMapOf<String, Any>("isUpdate" to true, "stageId" to segmentId, "isCollect" to isFavorite)
        // Flutter's event map holds no nulls: missing bean fields are left out.
        IgpPlugin.sInstance.sendEventToFlutter(
            "refresh_my_collect_stage_event",
            params.filterValues { it != null }.mapValues { it.value!! }
        )
        LogUtils.d("通知更新 flutter我的收藏的赛段-> params = $params")
    }

    fun notifyDelete(segmentId: String) {
        val params = mutableMapOf<String, Any>("isDelete" to true, "stageId" to segmentId)
        // This map is sent as built, without the null filter that the other methods apply.
        IgpPlugin.sInstance.sendEventToFlutter("refresh_my_collect_stage_event", params)
        LogUtils.d("通知删除 flutter我的收藏的赛段-> params = $params")
    }

    /**
     * isCollect is true only when the bean's isCollect equals 1, so 0 or any other value sends
     * false. Thumbnail, title, distance and finish count are left out of the event when they are
     * null, but the log line still prints them.
     */
    fun notifyUpdate(detailBean: SegmentDetailBean) {
        val params = mutableMapOf<String, Any?>("isUpdate" to true,
                "stageId" to detailBean.id,
                "isCollect" to (detailBean.isCollect == 1),
                "thumbnailPath" to detailBean.thumbnail,
                "title" to detailBean.title,
                "showDistance" to detailBean.showDistance,
                "segmentsFinishCount" to detailBean.segmentsFinishCount
        )
        // Flutter's event map holds no nulls: missing bean fields are left out.
        IgpPlugin.sInstance.sendEventToFlutter(
            "refresh_my_collect_stage_event",
            params.filterValues { it != null }.mapValues { it.value!! }
        )
        LogUtils.d("通知更新 flutter我的收藏的赛段-> params = $params")
    }
}
