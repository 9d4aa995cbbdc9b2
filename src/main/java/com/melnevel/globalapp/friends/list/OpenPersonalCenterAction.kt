/*
 * Click handler that opens the personal center for the tapped member.
 */
package com.melnevel.globalapp.friends.list

import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.personal.PersonalCenterActivity

internal class OpenPersonalCenterAction(
    private val item: FollowingItem?,
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the item, its memberId or the returned intent is null.
        item?.memberId?.let { memberId ->
            PersonalCenterActivity.getIntent(activity, memberId)?.let { intent ->
                activity.myActivityLauncher.launch(intent)
            }
        }
    }
}
