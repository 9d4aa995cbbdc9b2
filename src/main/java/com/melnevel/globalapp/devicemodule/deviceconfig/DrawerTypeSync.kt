/*
 * Suspends while the bottom drawer opens or closes to match the drawer type state.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun syncDrawerState(
    drawerState: BottomDrawerState,
    drawerType: MutableState<DrawerType>,
) {
    // Any type other than Null opens the drawer.
    if (drawerType.value == DrawerType.Null) {
        drawerState.close()
    } else {
        drawerState.open()
    }
}
