/*
 * Draws the device details screen as an extension composable on DeviceDetailsActivity. A full-size
 * surface holds DeviceDetailsScreen, and while ephemerisSendProgress is above zero a progress
 * dialog is drawn over it.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CompactLinearProgressDialog

@Composable
fun DeviceDetailsActivity.DeviceDetailsScreenContent() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.color_f7f7f7),
    ) {
        DeviceDetailsScreen()
        if (ephemerisSendProgress > 0) {
            CompactLinearProgressDialog(
                title = stringResource(id = R.string.ephemeris_is_sending),
                progress = ephemerisSendProgress / 100f
            )
        }
    }
}
