/*
 * Renders the text side of a device card from five plain parameters: the name, then a type row,
 * then a battery gauge. The type row puts a small icon before the type for the main device. The
 * gauge appears only when the device is connected with a nonzero level. It stacks a scaled fill
 * bar under a border image in one Box, with both switching color below level 10. Apart from a
 * remembered click time on the border, the output depends only on the parameters.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.deviceCardFamily

/**
 * 右侧单卡片-主view
 * @param deviceName 设备名
 * @param deviceType 设备类型
 * @param batteryLevel 电量
 * @param isMainDevice 是否是主设备
 * @param isConnected 是否已连接
 */
@Composable
fun HalfMainCardItem(
    deviceName: String,
    deviceType: String,
    batteryLevel: Int,
    isMainDevice: Boolean,
    isConnected: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name is capped at two lines and ends in an ellipsis, and the 28sp line height keeps
        // the 26sp font tight across those lines.
        Text(
            text = deviceName,
            color = colorResource(R.color.black).copy(0.9f),
            fontSize = 26.sp,
            fontFamily = deviceCardFamily,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        Spacer(modifier = Modifier.height(2.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The icon and its 2dp gap are added only for the main device, so for other devices
            // the type text starts flush with the name.
            if (isMainDevice){
                Image(
                    painter = painterResource(id = R.mipmap.ic_main_device),
                    contentDescription = "main device",
                    modifier = Modifier.size(12.dp)
                )

                Spacer(modifier = Modifier.width(2.dp))
            }

            Text(
                text = deviceType,
                color = colorResource(R.color.black_alpha_60),
                fontSize = 12.sp
            )
        }

        // Both conditions must hold: level 0 hides the gauge even when connected, and a
        // disconnected device hides it at any level. The 4dp spacer sits inside the check, so no
        // gap is left when the gauge is hidden.
        if (batteryLevel != 0 && isConnected) {
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Box children are drawn in order, so the fill row comes first and the border
                // image is painted over it, both aligned to the start at vertical center.
                Box(contentAlignment = Alignment.CenterStart){
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This fixed inset moves the fill bar in from the left edge of the 20dp
                        // border image.
                        Spacer(modifier = Modifier.width(2.2.dp))
                        // The width scales 13dp by the level as a fraction: 50 gives 6.5dp and 100
                        // gives 13dp. Nothing clamps the level, so 150 gives 19.5dp. The fill
                        // color switches at the `< 10` threshold, so level 9 takes the first color
                        // and level 10 the second.
                        Box(
                            modifier = Modifier
                                .size(
                                    width = 13.dp * (batteryLevel / 100f),
                                    height = 6.8.dp
                                )
                                .background(
                                    color = Color(if (batteryLevel < 10) 0xFFFA3E3E else 0xFF3E3E3E),
                                    shape = RoundedCornerShape(1.dp)
                                )
                        )
                    }

                    var lastClickTime by remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }
                    // The border tint uses the same below-10 threshold as the fill, so the bar and
                    // its outline change color together.
                    Image(
                        painter = painterResource(id = R.mipmap.battery_border),
                        contentDescription = "battery border",
                        modifier = Modifier
                            .size(width = 20.dp, height = 10.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true
                            ) {
                                // ignore clicks within 800 ms of the last accepted one
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - 800 >= lastClickTime) {
                                    lastClickTime = currentTimeMillis
                                }
                            },
                        colorFilter = ColorFilter.tint(
                            Color(if (batteryLevel < 10) 0xAAFA3E3E else 0xFF000000)
                        )
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))
                // The label prints the raw level with a percent sign and is not clamped, matching
                // the unclamped bar width.
                Text(text = "$batteryLevel%", color = colorResource(R.color.black_alpha_60), fontSize = 12.sp)
            }
        }
    }
}
