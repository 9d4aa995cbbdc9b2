/*
 * After a post is deleted, tells the Flutter side with the post id and a delete flag, then leaves
 * the detail screen.
 */
package com.melnevel.globalapp.features.community.detail

import com.idlefish.flutterboost.FlutterBoost

internal class DeleteDoneCallback(private val activity: CommunityNewsDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        //动态列表页面数据回退并刷新
        val map: MutableMap<String, Any?> = HashMap()
        map["isDelete"] = true  //是否删除
        // The id is read when the callback runs, not when it is built.
        map["id"] = activity.viewModel.id
        FlutterBoost.instance()
            .sendEventToFlutter("refresh_personal_page_dynamics_event", map)
        activity.doBack(true)
    }
}
