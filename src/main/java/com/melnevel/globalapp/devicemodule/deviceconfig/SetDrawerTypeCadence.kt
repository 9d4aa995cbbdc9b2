/*
 * Zero-argument callback that stores DrawerType.Cadence into the shared Compose state it was
 * given.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SetDrawerTypeCadence(
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {

    override fun invoke() {
        drawerTypeDelegate.value = DrawerType.Cadence
    }
}
