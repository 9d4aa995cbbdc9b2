/*
 * Leaving without saving reloads the user info and zone settings from the host activity, then
 * signals back navigation.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.userinfo.activity.UserInfoActivity

/** 不保存退出按钮动作 */
class NoSaveDialogAction(private val fragment: UserPwrZoneSettingFragment) {
    fun run() {
        // The cast throws if the fragment is not attached to a UserInfoActivity.
        val activity = fragment.activity as UserInfoActivity
        activity.refreshUserInfoAndZoneSetting()
        fragment.listener?.onBackClicked()
    }
}
