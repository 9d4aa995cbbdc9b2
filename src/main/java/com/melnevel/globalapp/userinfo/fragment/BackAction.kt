package com.melnevel.globalapp.userinfo.fragment

/**
 * Returns the action as a lambda so it can be passed straight to an onClick.
 */
internal fun backAction(fragment: UserPwrZoneSettingFragment) = {
    fragment.back()
}
