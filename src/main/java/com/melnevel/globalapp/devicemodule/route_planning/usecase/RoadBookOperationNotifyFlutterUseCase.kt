/*
 * Sends road book changes to Flutter through the shared IgpPlugin instance, always under the same
 * event name, so Flutter tells the cases apart only by the keys in the map. Each method builds a
 * new map, sends it, then logs it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.usecase

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.flutter.IgpPlugin

class RoadBookOperationNotifyFlutterUseCase {

    fun notifyDelete(roadId: Int) {
        //通知flutter路书已删除，去更新列表
        val params = mutableMapOf<String, Any?>()
        // Deletion is marked by isDelete alone, while both update methods set isUpdate instead.
        params["isDelete"] = true
        params["roadId"] = roadId
        IgpPlugin.sInstance.sendEventToFlutter("refresh_my_collect_road_book_list_event", params)
        LogUtils.d("通知删除 flutter我的收藏的路书-> params = $params")
    }

    fun notifyUpdate(roadId: Int,isFavorite:Boolean) {
        //通知flutter路书收藏状态变化，去更新
        val params = mutableMapOf<String, Any?>()
        params["isUpdate"] = true
        params["roadId"] = roadId
        // Only the new favourite state is sent here, with no summary fields.
        params["isCollect"] = isFavorite
        IgpPlugin.sInstance.sendEventToFlutter("refresh_my_collect_road_book_list_event", params)
        LogUtils.d("通知更新 flutter我的收藏的路书-> params = $params")
    }

    fun notifyUpdate(routeDetailsV2: RouteDetailsV2) {
        //通知flutter路书详情变化，去更新
        val summary = routeDetailsV2.summary
        val roadId = summary.roadId
        val params = mutableMapOf<String, Any?>()
        params["isUpdate"] = true
        params["roadId"] = roadId

        // Unlike the two-argument overload, this one also sends the summary's display fields
        // alongside the favourite state.
        params["isCollect"] = routeDetailsV2.isCollect
        params["thumbnail"] = summary.thumbnail
        params["title"] = summary.title
        params["region"] = summary.region
        params["hotNum"] = summary.hotNum
        params["distance"] = summary.distance
        params["totalAscent"] = summary.totalAscent
        params["avgSlope"] = summary.avgSlope

        // Uses the same event name as the delete and favourite updates, so the isUpdate flag
        // identifies the case.
        IgpPlugin.sInstance.sendEventToFlutter("refresh_my_collect_road_book_list_event", params)
        LogUtils.d("通知更新 flutter我的收藏的路书-> params = $params")
    }
}
