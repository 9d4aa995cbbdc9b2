/*
 * Zero-argument callback writing DrawerType.Speed into the shared Compose state passed at
 * construction.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SetDrawerTypeSpeed(
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {

    override fun invoke() {
        drawerTypeDelegate.value = DrawerType.Speed
    }
}
