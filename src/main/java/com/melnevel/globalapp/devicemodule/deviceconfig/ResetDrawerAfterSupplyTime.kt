/*
 * No-argument callback that launches ResetDrawerAfterSupplyTimeCoroutine in the given scope, so
 * the drawer reset runs as a coroutine rather than inline.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetDrawerAfterSupplyTime(private val scope: CoroutineScope, private val drawerType: MutableState<DrawerType>):
    () -> Unit {
    override fun invoke() {
        scope.launch ( block = ResetDrawerAfterSupplyTimeCoroutine(drawerType) )
    }

}
