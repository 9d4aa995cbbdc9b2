/*
 * Acts as a no-argument callback that writes fixed cadence thresholds into the fragment's view
 * model and marks the fragment edited.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class ResetCadZoneDefaults(private val fragment: UserCadZoneSettingFragment) :
    () -> Unit {
    // Restores the default lower bounds of all cadence zones
    override fun invoke() {
        fragment.isEdited = true

        // Bounds rise strictly from 0 to 160, keeping each zone above the one before.
        fragment.userInformationViewModel.cadZone1Low.value = 0
        fragment.userInformationViewModel.cadZone2Low.value = 60
        fragment.userInformationViewModel.cadZone3Low.value = 80
        fragment.userInformationViewModel.cadZone4Low.value = 100
        fragment.userInformationViewModel.cadZone5Low.value = 120
        fragment.userInformationViewModel.cadZone6Low.value = 160
    }
}
