/*
 * Callback whose invoke only launches a coroutine on the held scope, which then sets the drawer
 * state to DrawerType.Null, possibly after invoke returns.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DrawerTypeResetLauncher5(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            drawerType.value = DrawerType.Null
        }
    }
}
