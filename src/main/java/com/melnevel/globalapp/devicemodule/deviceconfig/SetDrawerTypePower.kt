/*
 * Zero-argument callback writing DrawerType.Power into the shared Compose state passed at
 * construction.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SetDrawerTypePower(
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {

    override fun invoke() {
        drawerTypeDelegate.value = DrawerType.Power
    }
}
