package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores p1 in zone 1 unchanged.
 */
internal class Cadzone1LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.cadZone1Low.value = p1
    }
}
