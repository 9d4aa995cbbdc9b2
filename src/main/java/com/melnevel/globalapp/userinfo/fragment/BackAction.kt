/*
 * Builds no-argument callbacks that call back() on the power-zone or speed-zone setting fragment.
 */
package com.melnevel.globalapp.userinfo.fragment

internal fun backAction(fragment: UserPwrZoneSettingFragment) = {
    fragment.back()
}

internal class BackAction(private val fragment: UserSpeedZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
