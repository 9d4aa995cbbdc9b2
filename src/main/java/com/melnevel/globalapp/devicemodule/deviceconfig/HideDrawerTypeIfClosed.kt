/*
 * Clears the drawer type to Null once the bottom drawer reports that it is closed.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal fun hideDrawerTypeIfClosed(
    drawerState: BottomDrawerState,
    drawerType: MutableState<DrawerType>,
) {
    // Otherwise the type is left as it is.
    if (drawerState.isClosed)
        drawerType.value = DrawerType.Null
}
