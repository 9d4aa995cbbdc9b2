/*
 * Opens the recommended user's personal center and returns Unit when it launched an intent, or
 * null when getIntent gave none.
 */
package com.melnevel.globalapp.friends.add

import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.personal.PersonalCenterActivity

class InterestedUserItemOpenProfileAlt(
    private val activity: AddFriendsActivity,
    private val item: RecommendUser
) : () -> Unit? {
    override fun invoke(): Unit? {
        // This is set before the null check, so it changes even when no screen opens.
        activity.clickType = 1
        return PersonalCenterActivity.getIntent(activity, item.memberId)?.let { intent -> activity.myActivityLauncher.launch(intent) }
    }
}
