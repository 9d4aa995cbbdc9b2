package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores cadence in zone 4 unchanged.
 */
internal class Cadzone4LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(cadence: Int) {
        fragment.userInformationViewModel.cadZone4Low.value = cadence
    }
}
