/*
 * Callback that writes each received Int into the view model's speedZone5Low state.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class SetSpeedZone5Low(
    private val fragment: UserSpeedZoneSettingFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.speedZone5Low.value = value
    }
}
