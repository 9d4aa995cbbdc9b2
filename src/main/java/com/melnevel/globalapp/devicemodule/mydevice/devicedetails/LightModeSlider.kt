/*
 * Draws a pill-shaped brightness slider: a white gradient bar is darkened from the right by black
 * overlays, and a white round thumb and a percentage label sit on top. The caller's value is
 * copied into local state, which drag gestures then change. The caller hears only the final value,
 * once the drag ends.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.deviceCardFamily

/**
 * Default arguments let it render with no parameters. The overlay maths and the label assume
 * values between 0 and 1, which is the default range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LightModeSlider(
    value: Float = 0.9f,
    onValueChangeFinished: (Float) -> Unit = {},
    showGuideArrow: Boolean = false,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f
) {
    // One size sets the bar height, the track layers and the thumb, so all the stacked layers line
    // up.
    val thumbDiameter = 50.dp
    val currentValueState = remember { mutableStateOf(value) }
    // The remember call has no key, so without this effect a new value from the caller would never
    // replace the local state. Keying on value means a drag is overwritten only when the caller's
    // value itself changes.
    LaunchedEffect(value) {
        currentValueState.value = value
    }
    // The children draw in order: the bar, then the Slider, then the label. Later ones sit on top.
    Box(modifier = Modifier.fillMaxWidth()) {
        // RoundedCornerShape(50) is a percentage, so the clip gives both ends fully round caps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbDiameter)
                .clip(shape = RoundedCornerShape(50))
        ) {
            // For value v, the overlay that follows covers 1 - v + (v - 0.5) * 0.12 of the width.
            // For v = 0.9 that is 0.1 + 0.048 = 0.148. For v = 0.2 it is 0.8 - 0.036 = 0.764.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(thumbDiameter - 0.3.dp)
                    .padding(end = 1.dp)
                    .align(Alignment.CenterStart)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0x33C4C4C4),
                                Color.White,
                            )
                        ),
                        shape = RoundedCornerShape(50)
                    )
            )
            // Dark overlay over the part of the gradient right of the current value
            Box(
                modifier = Modifier
                    .fillMaxWidth(
                        1 - currentValueState.value + ((if (currentValueState.value > 0.5) -(0.5f - currentValueState.value) else currentValueState.value - 0.5f) * 0.12).toFloat()
                    )
                    .height(thumbDiameter)
                    .background(
                        color = Color.Black,
                        shape = RoundedCornerShape(0.dp)
                    )
                    .align(Alignment.CenterEnd)
            )
        }
        // The built-in thumb and track colours are transparent, so only the custom track and thumb
        // lambdas show. onValueChange only updates local state. onValueChangeFinished passes the
        // settled value to the caller once per gesture.
        Slider(
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent,
            ),
            track = { sliderPositions ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(thumbDiameter)
                ) {
                    // positionFraction is the value's place within valueRange. At 0.9 the right
                    // 10% of the track turns black.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1 - sliderPositions.positionFraction)
                            .height(thumbDiameter)
                            .background(color = Color.Black)
                            .align(Alignment.CenterEnd)
                    )
                    // The wrapper spans 55% of the track and puts the arrow at its right edge, so
                    // the arrow sits a little past the middle.
                    if (showGuideArrow) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(0.55f),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Only the height is fixed at 10dp. The width follows the image's
                            // aspect ratio.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_arrow),
                                contentDescription = "Light Mode Slider Arrow",
                                modifier = Modifier
                                    .height(10.dp)
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            value = currentValueState.value,
            onValueChange = { currentValueState.value = it },
            onValueChangeFinished = {
                onValueChangeFinished(currentValueState.value)
            },
            valueRange = valueRange,
            thumb = {
                Card(
                    modifier = Modifier
                        .size(thumbDiameter)
                        .padding(0.dp),
                    shape = CircleShape,
                    elevation = 2.dp,
                    backgroundColor = Color.White,
                ){}
            },
        )
        // This is the last child, so the label draws above the thumb, 6dp in from the right end.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 6.dp)
        ) {
            // toInt truncates, so 0.905 shows as 90%. The black shadow keeps the white text
            // readable over the white thumb or gradient.
            Text(
                text = "${(currentValueState.value * 100).toInt()}%",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = deviceCardFamily,
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset(1f, 1f),
                        blurRadius = 4f,
                    )
                )
            )
        }
    }
}
