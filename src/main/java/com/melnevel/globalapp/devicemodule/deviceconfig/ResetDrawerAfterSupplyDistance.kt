/*
 * No-argument callback that launches ResetDrawerAfterSupplyDistanceCoroutine in the supplied
 * scope, so the drawer is reset from a coroutine instead of directly.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetDrawerAfterSupplyDistance(private val scope: CoroutineScope, private val drawerType: MutableState<DrawerType>):
    () -> Unit {
    override fun invoke() {
        scope.launch ( block = ResetDrawerAfterSupplyDistanceCoroutine(drawerType) )
    }

}
