/*
 * Compose entry point for the device detail screen. It fills the screen with a Surface coloured
 * from a resource, and delegates its content to one of two activity composables.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

private class DeviceFunctionDetailScreen(private val activity: DeviceFunctionDetailActivity) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.color_f7f7f7)
        ) {
            // The activity's isSetting flag picks the settings view or the function view; the same
            // flag also tags the analytics page name.
            if (activity.isSetting) {
                activity.DeviceSettingsDetailView()
            } else {
                activity.DeviceFunctionDetailView()
            }
        }
    }

}
