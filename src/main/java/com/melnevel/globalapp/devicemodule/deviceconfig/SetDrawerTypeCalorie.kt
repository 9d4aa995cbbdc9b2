/*
 * Zero-argument callback that stores DrawerType.Calorie into the shared Compose state it was
 * given.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SetDrawerTypeCalorie(
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {

    override fun invoke() {
        drawerTypeDelegate.value = DrawerType.Calorie
    }
}
