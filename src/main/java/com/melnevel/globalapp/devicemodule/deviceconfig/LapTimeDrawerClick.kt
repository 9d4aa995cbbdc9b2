/*
 * Click handler that only sets the shared drawer state to the time drawer; nothing is written to
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class LapTimeDrawerClick(
    private val drawerType: MutableState<DrawerType>,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        drawerType.value = DrawerType.Time
    }
}
