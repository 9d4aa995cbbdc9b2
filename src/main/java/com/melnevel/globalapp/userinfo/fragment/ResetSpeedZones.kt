package com.melnevel.globalapp.userinfo.fragment

internal class ResetSpeedZones(private val fragment: UserSpeedZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        // Flag the screen as edited first, since a reset changes the zones.
        fragment.edited = true
        fragment.userInformationViewModel.resetSpeedZone()
    }
}
