/*
 * Draws a fixed 48 dp header row with a bold title on the left and, when isShowMore is true, a
 * tappable text-and-arrow group on the right that calls onClick. The only state is a remembered
 * time of the last accepted tap. Because it is created inside the if, it is discarded when the
 * group is hidden.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

// A title row for a device function, with an optional "more" link that debounces its click.
@Composable
fun FunctionModuleTitle(
    modifier: Modifier = Modifier,
    title: String,
    isShowMore: Boolean = true,
    onClick: () -> Unit = {},
) {
    // SpaceBetween pushes the title to the start and the group to the end. The caller's modifier
    // comes first, so it is combined with the fixed height and padding.
    Row(
        modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 24.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            color = Color.Black.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
        )
        // 右侧
        if (isShowMore) {
            // 防止连点
            var clickTimeTemp by remember {
                // Starts at 0, so the first tap always passes the check, since the current epoch
                // time is far above 800.
                mutableStateOf(0L)
            }
            // clickable is chained before both paddings, so the padded area also reacts to taps.
            Row(
                Modifier.clickable(
                    indication = null,
                    interactionSource = remember {
                        // With indication set to null, no ripple is drawn.
                        MutableInteractionSource()
                    },
                ) {
                    // 判断是否需要处理点击事件
                    val clickTime = System.currentTimeMillis()
                    // A tap is accepted only 800 ms or more after the last accepted one. For
                    // example, after a tap at 10000, a tap at 10500 is dropped and a tap at 10800
                    // passes. Dropped taps leave the stored time unchanged.
                    if (clickTime - 800 >= clickTimeTemp) {
                        // 外部处理点击事件
                        onClick()
                        // 记录点击时间
                        clickTimeTemp = clickTime
                    }
                }
                    .padding(start = 8.dp)
                    // 扩大点击热区
                    .padding(horizontal = 0.dp, vertical = 5.5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.more),
                    fontSize = 14.sp,
                    color = Color.Black.copy(alpha = 0.6f),
                )
                Image(
                    painter = painterResource(id = R.mipmap.icon_enter),
                    contentDescription = "icon",
                    Modifier.size(24.dp)
                )
            }
        }
    }
}
