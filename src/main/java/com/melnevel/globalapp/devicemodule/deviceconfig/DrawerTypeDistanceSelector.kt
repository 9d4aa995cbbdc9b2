/*
 * Opens the distance picker by setting the shared drawerType to Distance, whichever item is
 * clicked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

/**
 * 处理距离选择器的点击事件
 */

class DrawerTypeDistanceSelector(
    private val drawerType: MutableState<DrawerType>,
) : (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        drawerType.value = DrawerType.Distance
    }
}
