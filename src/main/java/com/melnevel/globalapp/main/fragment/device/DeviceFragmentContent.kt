/*
 * Compose content for the device fragment that draws the fragment's DeviceScreen inside a
 * full-size Surface.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melnevel.globalapp.R

internal class DeviceFragmentContent(
    private val deviceFragment: DeviceFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background comes from a color resource, so it follows the app's resources and not a
        // hard-coded value.
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.color_f7f7f7)) {
            deviceFragment.DeviceScreen()
        }
    }
}
