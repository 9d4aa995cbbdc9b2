package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores cadence in zone 3 unchanged.
 */
internal class Cadzone3LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(cadence: Int) {
        fragment.userInformationViewModel.cadZone3Low.value = cadence
    }
}
