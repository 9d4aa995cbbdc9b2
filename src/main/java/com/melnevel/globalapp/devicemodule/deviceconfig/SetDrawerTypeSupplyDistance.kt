/*
 * Zero-argument callback that stores DrawerType.SupplyDistance into the shared Compose state it
 * was given.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SetDrawerTypeSupplyDistance(
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {

    override fun invoke() {
        drawerTypeDelegate.value = DrawerType.SupplyDistance
    }
}
