/*
 * Renders a plain text label describing the network status held at class level on BaseViewModel.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription

@Composable
internal fun NetworkStatusText(activity: BleMapManagementActivity) {
    Text(
        text = activity.getString(
            (BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription()
        )
    )
}
