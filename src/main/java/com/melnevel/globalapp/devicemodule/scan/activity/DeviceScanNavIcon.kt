/*
 * Top-bar navigation icon for the scan screen; a tap runs the activity's back handling, which
 * usually closes it.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
fun DeviceScanNavIcon(activity: DeviceScanActivity) {
    IconButton(onClick = { activity.onBackPressed() }) {
        Icon(painter = painterResource(id = R.drawable.ic_clear), contentDescription = null)
    }
}
