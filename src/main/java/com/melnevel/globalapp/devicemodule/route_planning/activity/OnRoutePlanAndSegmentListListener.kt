/*
 * Declares callbacks for route and segment list actions, each with an empty default body, so an
 * implementer overrides only the events it handles.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean

interface OnRoutePlanAndSegmentListListener {
    fun onShowAddButtonVisibility(isVisible: Boolean) {

    }
    fun onRouteItemClick(position: Int, source: String, item: RouteInfo) {

    }
    fun onDeleteRoute(id: Int) {

    }
    fun onUseRoute(item: RouteInfo) {

    }
    fun onSendRoute(item: RouteInfo) {

    }
    fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean, isSelf: Boolean) {
        // 路书收藏
    }
    fun onCollectSegment(bean: SegmentMemberActionOperationRequestBean, isCollectedPage: Boolean) {

    }
    /**
     * Segments are identified by a String id, unlike routes in onDeleteRoute, which use an Int.
     */
    fun onDeleteOrRemoveSegment(id: String, flag: String) {

    }
}
