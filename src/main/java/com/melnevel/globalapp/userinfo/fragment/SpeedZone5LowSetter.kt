/*
 * Callable object that writes an integer into the view model's speedZone5Low state.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class SpeedZone5LowSetter(private val fragment: UserSpeedZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.speedZone5Low.value = value
    }
}
