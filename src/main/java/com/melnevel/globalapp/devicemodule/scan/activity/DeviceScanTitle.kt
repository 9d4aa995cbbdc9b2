/*
 * Chooses the scan screen's title from view-model flags and renders it as subtitle text.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

@Composable
fun DeviceScanTitle(activity: DeviceScanActivity) {
    // The nothing-found tip takes priority over scanning, and when neither flag is set the title
    // falls back to the add-device text.
    val text = if (activity.viewModel.isShowNothingFoundTips) {
        activity.getString(R.string.not_found_device)
    } else if (activity.viewModel.isScanning) {
        activity.getString(R.string.searching_device)
    } else {
        stringResource(id = R.string.add_device)
    }
    Text(
        text = text,
        style = typography.subtitle1
    )
}
