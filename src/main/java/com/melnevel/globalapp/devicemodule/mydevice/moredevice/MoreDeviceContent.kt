/*
 * A composable entry point that only renders the activity's MoreDeviceScreen.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.runtime.Composable

@Composable
fun MoreDeviceContent(activity: MoreDeviceActivity) {
    activity.MoreDeviceScreen()
}
