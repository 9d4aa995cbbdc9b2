/*
 * Loads linked data through the view model, skipping messages that have no linkId.
 */
package com.melnevel.globalapp.notice.activity

internal suspend fun loadLinkedData(activity: GenericNoticeActivity) {
    activity.messageInfo.linkId?.also {
        activity.viewModel.loadData(it, activity.messageInfo.type)
    }
}
