/*
 * Launches a coroutine on the given scope that sets the drawer type to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDrawerTypeAfterLapTimeAction(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : () -> Unit {
    override fun invoke() {
        // Nothing changes if the scope has already been cancelled.
        scope.launch {
            drawerType.value = DrawerType.Null
        }
    }
}
