/*
 * Draws a pill-shaped light-mode slider that snaps to one of two stops, 0.2 or 1.0. A remembered
 * position is seeded from the caller's value and resynced whenever that value changes. Two
 * animations follow it over 300 ms: one feeds the Slider, the other sizes a black overlay drawn
 * behind it. The Slider's own track and thumb colours are transparent, and custom track content
 * draws a second black layer, two stop icons and an optional arrow. The snapped position goes back
 * to the caller once a drag ends.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * The default value of 0.2 is the lower stop. After any drag the callback receives 0.2 or 1.0, but
 * a value passed in by the caller is shown as given and is not snapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TwoStepSlider(
    value: Float = 0.2f,
    onValueChangeFinished: (Float) -> Unit = {},
    showGuideArrow: Boolean = false
) {
    // This single height sizes the clipped backdrop, every track layer and the round thumb, so all
    // of them line up.
    val sliderHeight = 50.dp
    // Local state lets a drag move the slider at once, without waiting for the caller to pass a
    // new value back.
    var sliderPosition by remember {
        mutableStateOf(value)
    }

    // Without this effect, remember would keep the first value for good. When the caller's value
    // changes, the position is reset and both animations run toward it.
    LaunchedEffect(key1 = value) {
        sliderPosition = value
    }

    // 动画滑块位置
    val animatedSliderPosition by animateFloatAsState(
        targetValue = sliderPosition,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )
    // This uses the same target and timing as the slider animation but drives only the overlay
    // width below.
    val animatedOverlayPosition by animateFloatAsState(
        targetValue = sliderPosition,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )

    // 计算右侧黑色区域宽度
    val placeholderWidthFraction = 1 - animatedOverlayPosition

    // Both branches reduce to (p - 0.5) * 0.12, where p is the animated position. At p = 0.2 that
    // gives -0.036; at p = 1.0 it gives 0.06. The 0.12 factor makes the result a Double, so it is
    // converted to Float below.
    val adjustment = if (animatedOverlayPosition > 0.5) {
        -(0.5f - animatedOverlayPosition) * 0.12
    } else {
        (animatedOverlayPosition - 0.5f) * 0.12
    }

    // At p = 0.2 this is 0.8 - 0.036 = 0.764 of the width. At p = 1.0 it is 0 + 0.06 = 0.06, so a
    // thin black strip stays at the right end.
    val finalWidthFraction = placeholderWidthFraction + adjustment.toFloat()

    // 定义自定义滑块样式
    val sliderColors: SliderColors = SliderDefaults.colors(
        thumbColor = Color.Transparent,
        activeTrackColor = Color.Transparent,
        inactiveTrackColor = Color.Transparent
    )

    // The Slider is declared after the backdrop, so it draws on top of the gradient and the
    // overlay.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // RoundedCornerShape(50) means a 50 percent corner radius, which rounds both ends fully.
        // The clip also trims the overlay's square-ish corners to the pill outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(sliderHeight)
                .clip(RoundedCornerShape(50))
        ) {
            // Box1: 垫底
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sliderHeight)
                    .padding(end = 1.dp)
                    .align(Alignment.CenterStart)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0x33C4C4C4),
                                Color(0xFFFFFFFF)
                            )
                        ),
                        shape = RoundedCornerShape(50)
                    )
            )

            // Box2: 右侧黑色覆盖区
            Box(
                modifier = Modifier
                    .fillMaxWidth(finalWidthFraction)
                    .height(sliderHeight)
                    .background(
                        color = Color.Black,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.CenterEnd)
            )
        }
        // Any drag is snapped to one of two stops: below 0.6 goes to 0.2, otherwise 1.0. steps = 0
        // keeps the 0..1 range continuous, with no ticks. The slider shows the animated
        // value, so the thumb glides to the snapped stop over 300 ms. onValueChangeFinished
        // reports sliderPosition, which is 0.2 or 1.0 after any drag.
        Slider(
            value = animatedSliderPosition,
            onValueChange = {
                sliderPosition = if (it < 0.6f) 0.2f else 1.0f
            },
            track = { sliderPositions ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sliderHeight)
                ) {
                    // 底部黑色固定层
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction = (1 - sliderPositions.positionFraction))
                            .height(sliderHeight)
                            .background(color = Color.Black)
                            .align(Alignment.CenterEnd)
                    )


                    // This box spans the first 20% of the track, so its end-aligned icon sits at
                    // the 0.2 stop.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(fraction = 0.2f),
                    ) {
                        // The 6.dp offset nudges the 10.dp icon to the right of the 20% boundary.
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .offset(x = 6.dp)
                                .align(Alignment.CenterEnd),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_1),
                                contentDescription = "Light Mode Slider 1",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }

                    // This icon is aligned to the track's end, which marks the 1.0 stop.
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.CenterEnd)
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_light_mode_slider_2),
                            contentDescription = "Light Mode Slider 2",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // The arrow is drawn only on request. It ends at 65% of the track width,
                    // between the two stops and just past the 0.6 snap threshold.
                    if (showGuideArrow) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(fraction = 0.65f),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Only the height is fixed, so the arrow's width follows the image's
                            // aspect ratio.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_arrow),
                                contentDescription = "Light Mode Slider Arrow",
                                modifier = Modifier.height(10.dp)
                            )
                        }
                    }

                }
            },
            colors = sliderColors,
            valueRange = 0f..1f,
            onValueChangeFinished = {
                onValueChangeFinished(sliderPosition)
            },
            steps = 0,
            thumb = {
                Card(
                    shape = CircleShape,
                    backgroundColor = Color.White,
                    elevation = 2.dp,
                    modifier = Modifier
                        .size(sliderHeight)
                        .padding(0.dp),
                ) {

                }
            }
        )
    }
}
