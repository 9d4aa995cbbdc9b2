/*
 * Click handler that fetches the club's WeChat share info and shares it to WeChat as a web card
 * with separate title and description fields.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ShareUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ShareTitleDescriptionClick(
    private val dialog: ShareWeChatOrMoreDialog,
    private val activity: ClubDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.getWeChatShareInfo(activity.viewModel.clubDetailId).catch {
                it.toastErrorMessage()
            }.collectLatest {
                // A null title falls back to a fixed label and a null description to an empty
                // string, while the image and link URLs pass through as they are, possibly null.
                ShareUtil.shareWebToWeChat(
                    activity,
                    1,
                    it.title ?: "车队活动分享",
                    it.description ?: "",
                    it.imageUrl,
                    it.linkUrl
                )
            }

        }
        // Dismissal does not wait for the coroutine, which runs in the activity's lifecycle scope
        // and is cancelled if the activity is destroyed first.
        dialog.dismiss()
    }
}
