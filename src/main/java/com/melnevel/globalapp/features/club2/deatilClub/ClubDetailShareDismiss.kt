/*
 * Closes the share dialog first, then calls the activity's shareToIGSFriends.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog

class ClubDetailShareDismiss(
    private val dialog: ShareWeChatOrMoreDialog,
    private val activity: ClubDetailActivity,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.shareToIGSFriends()
    }
}
