/*
 * Clears the drawer type to Null in a coroutine launched on the given scope.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDrawerTypeAction(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : () -> Unit {
    override fun invoke() {
        // If the scope is already cancelled, the reset does not happen.
        scope.launch {
            drawerType.value = DrawerType.Null
        }
    }
}
