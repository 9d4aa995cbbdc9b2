/*
 * Draws a two-state toggle from stacked boxes: a pill-shaped track, a round thumb and, when
 * disabled, a dimming overlay. The caller owns the state. A tap only reports the inverted value
 * through onCheckedChange, so the switch moves only after the caller passes the new checked value
 * back in.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melnevel.ui.theme.AppTheme

/**
 * With size 40.dp the outer box is 80×40 and the track's corner radius is 20dp. The thumb is 40dp
 * with 4dp padding, so it draws at 32dp. When checked, it is offset by 40dp and spans 44 to 76,
 * which leaves 4dp at each end.
 */
@Composable
fun CustomSwitch2(    // colors
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    thumbColor: Color = Color.White,
    trackColor: Color = Color.LightGray,
    checkedTrackColor: Color = Color.Red,

    // size
    size: Dp = 40.dp,
    enabled: Boolean = true) {
    //    Switch
    Box(
        modifier = modifier.size(
            width = size * 2f,
            height = size
        ).pointerInput(checked, enabled) {
            // Keying pointerInput on checked and enabled restarts the detector when they change;
            // otherwise the tap lambda would keep stale values and resend the same result.
            detectTapGestures(
                onTap = {
                    if (enabled) onCheckedChange(!checked)
                }
            )
        },
        contentAlignment = Alignment.TopStart) {
        // 轨道
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (checked) checkedTrackColor else trackColor,
                    shape = RoundedCornerShape(size/2f)
                )
        )

        // 滑块
        Box(
            modifier = Modifier
                .size(size)
                .padding(4.dp)
                .offset(
                    x = if (checked) size else 0.dp,
                    y = 0.dp
                )
                .background(
                    color = thumbColor,
                    shape = RoundedCornerShape(size)
                )
        )
        // 禁用状态覆盖
        if (!enabled) {
            // matchParentSize covers the track without enlarging the box, and the corner radius
            // matches the track's.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Color.Black.copy(alpha = 0.1f),
                        RoundedCornerShape(size/2f)
                    )
            )
        }

    }
}

@Preview
@Composable
fun PreviewCustomSwitch2() {
    AppTheme() {
    }

}
