/*
 * Composable root of the more-device screen: it fills all available space with the color_f7f7f7
 * background and renders MoreDeviceContent inside, passing the activity straight through.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

@Composable
internal fun MoreDeviceSurface(activity: MoreDeviceActivity) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.color_f7f7f7)
    ) {
        MoreDeviceContent(activity = activity)
    }
}
