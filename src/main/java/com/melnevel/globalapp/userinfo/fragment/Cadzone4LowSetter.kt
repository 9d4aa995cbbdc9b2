package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores p1 in zone 4 unchanged.
 */
internal class Cadzone4LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.cadZone4Low.value = p1
    }
}
