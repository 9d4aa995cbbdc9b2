package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * BLE Map navigation icon
 * Shows cancel select icon in select mode; otherwise shows back icon
 */
class BleMapNavigationIcon(private val activity: BleMapManagementActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // In select mode the back button becomes a cancel button that leaves select mode and stays
        // on screen.
        if (activity.viewModel.isSelectMode) {
            IconButton(
                onClick = ExitSelectModeAction(activity)
            ) {
                BleMapComposableSingletons.closeIcon()
            }
        } else {
            IconButton(
                onClick = NavigateBackAction(activity)
            ) {
                BleMapComposableSingletons.backIcon()
            }
        }
    }
}
