package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores p1 in zone 3 unchanged.
 */
internal class Cadzone3LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.cadZone3Low.value = p1
    }
}
