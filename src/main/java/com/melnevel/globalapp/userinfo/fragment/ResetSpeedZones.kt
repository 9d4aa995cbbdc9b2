/*
 * Marks the fragment as edited, then asks its view model to reset the speed zones.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class ResetSpeedZones(private val fragment: UserSpeedZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.isEdited = true
        fragment.userInformationViewModel.resetSpeedZone()
    }
}
