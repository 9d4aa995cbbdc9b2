/*
 * Composable top-bar title that shows the device name as bold, 18sp, near-black text.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class DeviceDetailsTopBarTitle(private val devName: MutableState<String>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            text = devName.value,
            color = Color.Black.copy(alpha = 0.9f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
