package com.melnevel.globalapp.userinfo.fragment

/**
 * Routes back presses through back() so the unsaved-edit prompt still applies.
 */
internal class BackAction(private val fragment: UserSpeedZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
