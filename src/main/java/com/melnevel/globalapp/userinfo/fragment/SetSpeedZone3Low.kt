/*
 * Callback that writes each received Int into the view model's speedZone3Low state.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class SetSpeedZone3Low(
    private val fragment: UserSpeedZoneSettingFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.speedZone3Low.value = value
    }
}
