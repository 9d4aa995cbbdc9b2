/*
 * Callback that sets a shared Compose boolean state to true, so any composable reading that state
 * recomposes.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/* compiled from: BleMapManagementActivity.kt */
internal class AreaExpandedTrue(private val areaExpanded: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        areaExpanded.value = true
    }
}
