/*
 * Callback that writes each received Int into the view model's speedZone4Low state.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class SetSpeedZone4Low(
    private val fragment: UserSpeedZoneSettingFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.speedZone4Low.value = value
    }
}
