/*
 * Turns a failed response into a one-button, non-cancelable prompt showing the server message;
 * confirming runs DeleteDoneCallback, which refreshes Flutter's list and closes the screen.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.core.NewCommonResponse

internal class ErrorMessageDialog(private val activity: CommunityNewsDetailsActivity) :
    ((NewCommonResponse) -> Unit) {

    override fun invoke(bean: NewCommonResponse) {
        activity.showPromptDialog(
            content = bean.message,
            isShowNegativeButton = false,
            isCancelable = false,
            onConfirm = DeleteDoneCallback(activity)
        )
    }
}
