/*
 * Callback that writes each received Int into the view model's speedZone1Low state.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class SetSpeedZone1Low(
    private val fragment: UserSpeedZoneSettingFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.speedZone1Low.value = value
    }
}
