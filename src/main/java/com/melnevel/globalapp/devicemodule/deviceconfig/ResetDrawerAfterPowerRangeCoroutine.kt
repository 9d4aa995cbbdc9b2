/*
 * Coroutine body launched by ResetDrawerAfterPowerRange; it ignores its scope argument and only
 * sets drawerType to DrawerType.Null, closing the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetDrawerAfterPowerRangeCoroutine(private val drawerType: MutableState<DrawerType>):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerType.value = DrawerType.Null
    }

}
