package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores cadence in zone 1 unchanged.
 */
internal class Cadzone1LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(cadence: Int) {
        fragment.userInformationViewModel.cadZone1Low.value = cadence
    }
}
