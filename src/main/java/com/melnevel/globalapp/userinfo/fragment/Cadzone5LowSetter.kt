package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores cadence in zone 5 unchanged.
 */
internal class Cadzone5LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(cadence: Int) {
        fragment.userInformationViewModel.cadZone5Low.value = cadence
    }
}
