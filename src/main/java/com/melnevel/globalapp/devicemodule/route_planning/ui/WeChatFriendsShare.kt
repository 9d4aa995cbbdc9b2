/*
 * Shares the route's web link to WeChat when share data is returned, passing 1 where
 * WeChatCircleShare passes 2.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.util.ShareUtil

class WeChatFriendsShare(private val activity: PlanningRouteDetailActivity) {
    suspend fun share() {
        val response = activity.getRouteShareUrl()
        if (response != null) {
            // A missing title falls back to a fixed default, and a missing description falls back
            // to an empty string.
            val title = response.title?: "路书分享"
            val desc = response.description?:""
            val thumbnailUrl = response.thumbnail
            val shareUrl = response.url
            ShareUtil.shareWebToWeChat(activity, 1, title, desc, thumbnailUrl, shareUrl)
        }
    }
}
