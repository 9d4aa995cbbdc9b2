/*
 * Shows a device's battery state next to its version string in one vertically centred row. The
 * battery group appears only when the level is nonzero and the device is connected. Otherwise the
 * version text stands alone. Below 10 percent, both the fill bar and the border switch to red.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.melnevel.globalapp.R

// Device version row: a battery icon with its level, and the version text.
@Composable
fun DeviceVersionAndBattery(
    batteryLevel: Int,
    isConnected: Boolean,
    versionStr: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // 电池图标和电量
        if (batteryLevel != 0 && isConnected) {
            // Layers the fill bar and the border image from the left edge. The fill is drawn
            // first, so the border outline paints over it.
            Box(contentAlignment = Alignment.CenterStart) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Moves the fill 2.2dp in from the border's left edge so it sits inside the
                    // outline.
                    Spacer(modifier = Modifier.width(2.2.dp))
                    // The fill width scales linearly to 13dp at 100. For example, a level of 50
                    // gives 13 × 0.5 = 6.5dp, and a level of 8 gives 1.04dp in red instead of dark
                    // grey.
                    Box(
                        modifier = Modifier
                            .size(width = 13.0f * (batteryLevel / 100.0f).dp, height = 6.8.dp)
                            .background(
                                color = Color(if (batteryLevel < 10) 0xFFFA3E3E else 0xFF3E3E3E),
                                shape = RoundedCornerShape(1.dp)
                            )
                    )
                }
                // Clicks on the border are swallowed without press indication, debounced by 800 ms
                var lastClickTime by remember { mutableStateOf(0L) }
                // The border is tinted translucent red under 10 percent and black otherwise,
                // matching the fill's colour threshold.
                Image(
                    painter = painterResource(R.mipmap.battery_border),
                    contentDescription = "battery border",
                    modifier = Modifier
                        .size(20.dp, 10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            val currentTimeMillis = System.currentTimeMillis()
                            // The first click is always accepted, because lastClickTime starts at
                            // 0. With clicks at 1000, 1500 and 1800 ms, the first and third are
                            // accepted, and 1500 is ignored because it comes only 500 ms after the
                            // last accepted click.
                            if (currentTimeMillis - 800 >= lastClickTime) {
                                lastClickTime = currentTimeMillis
                            }
                        },
                    colorFilter = ColorFilter.tint(Color(if (batteryLevel < 10) 0xAAFA3E3E else 0xFF000000))
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // Shows the raw integer followed by a percent sign, so 75 displays as "75%".
            Text(
                text = "$batteryLevel%",
                color = colorResource(id = R.color.black_alpha_60),
                fontSize = 12.sp
            )
            // Separates the battery group from the version text. It is added only when the battery
            // group is shown.
            Spacer(modifier = Modifier.width(10.dp))
        }
        // 版本号
        Text(
            text = versionStr,
            color = colorResource(id = R.color.black_alpha_60),
            fontSize = 12.sp
        )
    }
}
