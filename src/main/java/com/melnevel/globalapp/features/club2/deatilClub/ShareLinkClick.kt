/*
 * Click handler that fetches the club's share info and passes only its link to the generic URL
 * share, dismissing the dialog at once.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ShareUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ShareLinkClick(
    private val dialog: ShareWeChatOrMoreDialog,
    private val activity: ClubDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.getWeChatShareInfo(activity.viewModel.clubDetailId).catch {
                // An upstream failure ends the flow here with a toast instead of failing the
                // coroutine.
                it.toastErrorMessage()
            }.collectLatest {
                // A null link skips that emission with no message, so nothing is shared.
                val linkUrl = it.linkUrl ?: return@collectLatest
                ShareUtil.shareUrl(activity, linkUrl)
            }
        }

        dialog.dismiss()
    }
}
