/*
 * Fetches the route's share data and, when it is non-null, shares it to WeChat as a web link whose
 * title joins the title and description, with the description argument left empty.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.util.ShareUtil

class WeChatCircleShare(private val activity: PlanningRouteDetailActivity) {
    suspend fun share() {
        val response = activity.getRouteShareUrl()
        if (response != null) {
            val title = response.title + " ｜" + response.description
            val thumbnailUrl = response.thumbnail
            val shareUrl = response.url
            ShareUtil.shareWebToWeChat(activity, 2, title, "", thumbnailUrl, shareUrl)
        }
    }
}
