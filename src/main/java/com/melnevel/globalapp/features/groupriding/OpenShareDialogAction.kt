/*
 * Click handler that builds a list of four share entries and shows it as a bottom share dialog on
 * the activity's fragment manager.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.R
import com.melnevel.ui.dialog.IgsCommonShareDialog

internal class OpenShareDialogAction(
    private val activity: GroupRidingPreviewActivity,
) : () -> Unit {
    override fun invoke() {
        // Each Triple holds a label, a mipmap icon and a tap callback; the second label is a
        // literal rather than a string resource.
        val itemList = mutableListOf<Triple<String, Int, () -> Unit>>().apply {
            add(Triple(activity.getString(R.string.private_msg_friend), R.mipmap.ic_share_to_friends, {}))
            add(Triple("微信好友", R.mipmap.ic_we_chat_friends, {}))
            add(Triple(activity.getString(R.string.moments), R.mipmap.ic_we_chat_circle_of_friends, {}))
            add(Triple(activity.getString(R.string.more), R.mipmap.icon_share_to_more, {}))
        }
        IgsCommonShareDialog.showCommonBottomShareDialog(activity.supportFragmentManager, itemList)
    }
}
