package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores p1 in zone 2 unchanged.
 */
internal class Cadzone2LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.cadZone2Low.value = p1
    }
}
