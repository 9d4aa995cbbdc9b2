/*
 * Composes the club detail title bar and uses the view model to decide whether a menu icon and a
 * share icon appear. It also wires up the back, menu and share actions. Tapping share first
 * requires club membership, then records an analytics event and opens a share dialog. Each of the
 * dialog's four targets gets its own click handler bound to the dialog and the activity.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ClubDetailTitleBarContent(private val activity: ClubDetailActivity) {

    @Composable
    operator fun invoke() {
        // The menu icon appears only outside audit mode and when isEditOrDelete is true, so audit
        // mode overrides the edit flag.
        val rightIcon = if (activity.viewModel.isAudit()){
            null
        }else if (activity.viewModel.isEditOrDelete){ R.mipmap.icon_menu }else{
            null
        }
        val bgColor = colorResource(R.color.color_f6f6f6)
        val showShare =
            if (activity.viewModel.isAudit()) false else activity.viewModel.detailClubInfo?.let {
                // Outside audit mode, share appears only once detail info exists: a status of null
                // or 1 shows it, a status of 0 hides it, and missing info hides it.
                it.status == null || it.status != 0
            } ?: false
        activity.ExIGSTitleBar(
            title = { ClubDetailNameContent(activity).invoke() },
            funcImgResID = rightIcon,
            backgroundColor = bgColor,
            onBackClick = ClubDetailBackAction(activity),
            onFunctionClick = { ClubDetailPopupToggle(activity)() },
            showShareIcon = showShare
        ){
            //分享俱乐部
            // A null membership result stops sharing as an explicit false does.
            if (activity.checkIsClubMember() != true){
                return@ExIGSTitleBar
            }
            EventTracker.trackEvent(EventConstants.ACTIVITY_DETAILS_SHARE_CLICK )
            val shareDialog = ShareWeChatOrMoreDialog.newInstance(true)
            shareDialog.onClickPrivateLetter = ClubDetailShareDismiss(shareDialog, activity)
            shareDialog.onClickShareToMoments = ShareCombinedTitleClick(shareDialog, activity)
            shareDialog.onClickShareToWeChatFriend = ShareTitleDescriptionClick(shareDialog, activity)
            // The link is fetched in its own coroutine, and the dialog closes without waiting for it.
            shareDialog.onClickShareToMore = ShareLinkClick(shareDialog, activity)
            shareDialog.show(activity.supportFragmentManager, "")
        }
    }
}
