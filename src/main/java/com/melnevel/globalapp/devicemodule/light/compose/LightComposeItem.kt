/*
 * Reusable Compose settings rows: a radio-button row that ignores rapid repeat taps, two switch
 * rows (one with a description under the title), and a slider row that shows its value as a wait
 * time. Every row is controlled by its caller. It draws the passed selection, switch state or
 * progress and reports user changes only through callbacks, so the caller must keep the state and
 * pass the new value back to trigger recomposition. The only state held inside is the radio row's
 * last accepted click time.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.devicemodule.light.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.LogUtils
import com.melnevel.globalapp.R
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 *
 * @Description:   RadioButton控件
 */
@Composable
fun  ItemRadioButtonAndTex(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    //进行连续点击的判断
    var lastClickTime by remember { mutableStateOf(0L) }
    // The ripple uses the pressed-text color and is handed to clickable together with the
    // interaction source, so pressing anywhere on the full-width row shows feedback, not just on
    // the radio circle.
    val indication = rememberRipple(
        color = colorResource(id = R.color.text_pressed)
    )
    // Remembered so the same interaction source survives recomposition and a press in progress
    // keeps its ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = true
            ) {
                //进行连续点击的判断
                val cutTime = System.currentTimeMillis()
                // A click counts only if at least 800 ms have passed since the last accepted
                // click. lastClickTime starts at 0, so the first click passes. For example, clicks
                // at t=1000, 1500 and 1800 are accepted, rejected (1500-800=700 < 1000) and
                // accepted. Rejected clicks do not update lastClickTime, so the window is measured
                // from the last accepted click. The timestamp is remembered state and resets if
                // the row leaves composition.
                if (cutTime - 800 >= lastClickTime) {
                    onClick.invoke()
                    lastClickTime = cutTime
                }
            }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 创建 RadioButton
        RadioButton(
            selected = isSelected,
            onClick = null, // 不使用 Row 的 onClick
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = colorResource(id = R.color.color_7c7c7e)
            )
        )

        // 添加间距
        Spacer(modifier = Modifier.width(5.dp))

        // 添加 Text
        Text(
            text = title,
            color = colorResource(id = if (isSelected) R.color.colorPrimary else R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}

/**
 *
 * @Description:   标题,带描述，开关
 */
@Composable
fun ItemTitleAndDescAndSwitch(
    title: String,
    desc: String,
    isOpen: Boolean,
    backgroundColor: Color = colorResource(id = R.color.white),
    onCheckedChange: (Boolean) -> Unit
) {
    // The background is applied before the padding, so the color also fills the 16dp side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor) // 使用传入的背景色
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the Switch does not use, so long
            // titles or descriptions wrap instead of pushing the Switch off the row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = desc,
                    color = colorResource(id = R.color.color_7c7c7e),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The Switch shows isOpen and only reports the requested value through
            // onCheckedChange. It stays visually unchanged until the caller passes a new isOpen.
            Switch(
                checked = isOpen,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }
}

/**
 *
 * @Description:   标题,开关
 */
@Composable
fun ItemTitleAndSwitch(
    title: String,
    isOpen: Boolean,
    backgroundColor: Color = colorResource(id = R.color.white),
    onCheckedChange: (Boolean) -> Unit,
) {
    // Single fixed-height row. The background comes before the padding, so the padding area is
    // colored too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor) // 使用传入的背景色
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.color_242328),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // Controlled the same way as the described variant: toggling reports the new value, and
        // the caller must update isOpen.
        Switch(
            checked = isOpen,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                checkedTrackColor = MaterialTheme.colors.primary,
                checkedTrackAlpha = 1f
            )
        )
    }
}


/**
 *
 * @Description:   标题,等待时间滑块
 */
@Composable
fun WaitingTimeSliderItem(
    title: String, progress: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null
) {
    // 每一档为 30 秒
    val valueProgress: Int = (progress.roundToInt() * 30)
    // progress is rounded to the nearest whole step, and each step adds 30 seconds to
    // valueProgress. Here hours holds whole minutes and minutes holds the leftover seconds. For
    // example, progress 4.6 rounds to 5, giving 150 s, so hours=2 and minutes=30. A NaN progress
    // makes roundToInt throw.
    val hours = valueProgress / 60
    val minutes = valueProgress % 60
    val waitTimeStr: String
    // Values under a minute show only seconds: progress 0 gives "0s" and progress 1 gives "30s".
    if (valueProgress < 60) {
        waitTimeStr = "${valueProgress}s"
    } else {
        // The seconds part is dropped when it is zero: 60 s gives "1min" and 150 s gives
        // "2min30s".
        waitTimeStr = "${hours}min${if (minutes == 0) "" else "${minutes}s"}"
    }
    // Runs on every recomposition, so it logs once for each slider move that changes progress.
    LogUtils.d("waitTimeStr = ${waitTimeStr}, ${valueProgress}, ${progress}, ${valueProgress / 60}")
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.color_242328),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = waitTimeStr,
                color = colorResource(id = R.color.color_242328),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // The fixed 38dp box uses 10dp side padding instead of 16dp, which lines the slider track
        // up with the text row above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The slider is controlled by progress, and onValueChange must feed the new value
            // back. steps is the number of stops between the range ends, so a range of 1f..10f
            // with steps 8 snaps to whole numbers. Tick colors are transparent, so the stops are
            // hidden but still snap. The -4dp offset moves the slider up visually without changing
            // the box's size.
            androidx.compose.material.Slider(
                value = progress,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = 0.dp, y = (-4).dp)
                    .background(Color.Transparent),
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished,
                colors = SliderDefaults.colors(
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                )
            )
        }
    }
}
