/*
 * Click handler that marks in the local cache that add-friend was clicked, then opens
 * AddFriendsActivity with the current user's encrypted id under the "memberId" extra.
 */
package com.melnevel.globalapp.friends.list

import android.content.Intent
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.friends.add.AddFriendsActivity

internal class AddFriendAction(
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        LocalCacheManager.getInstance().saveIsClickedAddFriend()
        val intent = Intent(activity, AddFriendsActivity::class.java)
        intent.putExtra("memberId", UserIdentity().getUserIdEncrypted())
        activity.startActivity(intent)
    }
}
