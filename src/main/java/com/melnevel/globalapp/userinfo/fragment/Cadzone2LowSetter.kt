package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores cadence in zone 2 unchanged.
 */
internal class Cadzone2LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(cadence: Int) {
        fragment.userInformationViewModel.cadZone2Low.value = cadence
    }
}
