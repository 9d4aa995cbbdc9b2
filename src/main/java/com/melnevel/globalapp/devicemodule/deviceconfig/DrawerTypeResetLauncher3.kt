/*
 * Callback that sets the shared drawer state to DrawerType.Null from a coroutine launched on the
 * given scope, so the reset may happen after invoke returns.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DrawerTypeResetLauncher3(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            drawerType.value = DrawerType.Null
        }
    }
}
