package com.melnevel.globalapp.userinfo.fragment

/**
 * Serves as an (Int) -> Unit callback and stores p1 in zone 5 unchanged.
 */
internal class Cadzone5LowSetter(private val fragment: UserCadZoneSettingFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.cadZone5Low.value = p1
    }
}
