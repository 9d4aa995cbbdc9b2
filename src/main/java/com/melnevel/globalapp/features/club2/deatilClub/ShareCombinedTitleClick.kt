/*
 * Click handler that fetches the club's WeChat share info through the activity's view model and
 * shares it to WeChat, with the title and description merged into one title string.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ShareUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ShareCombinedTitleClick(
    private val dialog: ShareWeChatOrMoreDialog,
    private val activity: ClubDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.getWeChatShareInfo(activity.viewModel.clubDetailId).catch {
                it.toastErrorMessage()
            }.collectLatest {
                // A null title or description is inserted as the text "null" (title "Ride" with a
                // null description gives "Ride ｜null"), and the description argument is left
                // empty.
                ShareUtil.shareWebToWeChat(
                    activity,
                    2,
                    "${it.title} ｜${it.description}",
                    "",
                    it.imageUrl,
                    it.linkUrl
                )
            }

        }
        // Runs right after launch, so the dialog closes before the share info arrives or fails.
        dialog.dismiss()
    }
}
