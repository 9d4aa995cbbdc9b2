/*
 * A Compose slider that lets the user pick one of three levels: 0.2, 0.6 or 1.0. It keeps the
 * chosen level in local state, animates it over 300 ms, and passes the animated value to a
 * Material3 Slider. That Slider draws a custom track with a white circular Card as its thumb.
 * Under it, a background layer draws a gradient and a black bar anchored at the right end. The
 * bar's width works out to (1 - p) + (p - 0.5) * 0.12 whichever branch runs, so p = 0.2 gives
 * 0.764 of the width and p = 1.0 gives 0.06. The track marks each level with an icon and can also
 * show two guide arrows.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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

/*
 * Three-step slider: keeps a snapped value, animates the thumb and the track fill
 * towards it, and draws the track, the guide arrows and the thumb.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreeStepSlider(
    value: Float = 0.2f,
    onValueChangeFinished: (Float) -> Unit = {},
    showGuideArrow: Boolean = false
) {
    // One size is shared by the thumb Card, the background layers and the custom track, so the
    // track is exactly as tall as the thumb and the thumb never sticks out above or below it.
    val thumbDiameter = 50.dp
    // 0~0.4 -> 0.2, 0.4~0.8 -> 0.6, 0.8~1 -> 1
    var sliderState by remember { mutableStateOf(value) }

    // remember only reads value on the first composition, so this effect copies each new value
    // from the caller into the local state. It is keyed on value, so if the caller passes the same
    // value again after the user has dragged elsewhere, the effect does not run and the drag
    // stays. A value from the caller is stored as given and is not snapped; 0.5 stays 0.5 until
    // the next drag.
    LaunchedEffect(value) {
        sliderState = value
    }
    // 使用动画效果实现滑动更平滑
    val animatedValue by animateFloatAsState(
        targetValue = sliderState,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = ""
    )


    // 带动画的滑块位置
    val animatedThumbPosition by animateFloatAsState(
        targetValue = sliderState,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = ""
    )

    // 进度条
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // 进度条背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbDiameter)
                .clip(RoundedCornerShape(50))
        ) {
            // 未选中部分
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(thumbDiameter)
                    .padding(end = 1.dp)
                    .align(Alignment.CenterStart)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0x33C4C4C4),
                                Color(0xFFFFFFFF)
                            )
                        ),
                        RoundedCornerShape(50)
                    )
            )

            // 选中部分，带动画效果
            Box(
                modifier = Modifier
                    .fillMaxWidth(
                        (1 - animatedThumbPosition) + 
                        (if (animatedThumbPosition > 0.5f) 
                            -((0.5f - animatedThumbPosition) * 0.12).toFloat() 
                        else 
                            ((animatedThumbPosition - 0.5f) * 0.12).toFloat())
                    )
                    .height(thumbDiameter)
                    .background(
                        color = Color.Black,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.CenterEnd)
            )
        }
        // Every drag position is snapped before it is stored: below 0.4 becomes 0.2, below 0.8
        // becomes 0.6, anything else becomes 1.0, so a drag to 0.55 stores 0.6. The Slider is fed
        // the animated value rather than the snapped one, so the thumb glides to the step over 300
        // ms. steps = 0 keeps the 0..1 range continuous, with no ticks. The callback on release
        // reports the snapped value, never the animated one.
        Slider(
            value = animatedValue,
            onValueChange = {
                sliderState = if (it < 0.4f) 0.2f else if (it < 0.8f) 0.6f else 1.0f
            },
            valueRange = 0f..1f,
            steps = 0,
            onValueChangeFinished = {
                onValueChangeFinished(sliderState)
            },
            track = { sliderPos ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(thumbDiameter)
                ) {
                    // The black fill covers from the thumb to the right end because it is aligned
                    // to the end and takes 1 minus the fraction the Slider supplies. Since the
                    // Slider gets the animated value, this fill grows and shrinks with the thumb;
                    // at level 0.6 it covers the right 40 percent.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1 - sliderPos.positionFraction)
                            .height(thumbDiameter)
                            .background(
                                color = Color.Black,
                            )
                            .align(Alignment.CenterEnd)
                    )


                    // The wrapper spans the left 20 percent of the track, so anything aligned to
                    // its end sits at fraction 0.2, where the first snapped level lies.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.2f)
                            .fillMaxHeight()
                    ) {
                        // After being aligned to the wrapper's end, the 10 dp box is shifted 6 dp
                        // right, so it runs from 4 dp before the 0.2 mark to 6 dp after it. Its
                        // centre lands 1 dp right of the mark.
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .offset(x = 6.dp)
                                .align(Alignment.CenterEnd),
                            contentAlignment = Alignment.Center
                        ) {
                            // Fills the 10 dp box, so the box alone sets the icon's size.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_1),
                                contentDescription = "Light Mode Slider 1",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    // The same layout at fraction 0.6 marks the middle level, and it uses the same
                    // 6 dp shift as the first marker.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.6f)
                            .fillMaxHeight()
                    ) {
                        // Shifted exactly like the first marker, so both icons sit the same way
                        // relative to their level lines.
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .offset(x = 6.dp)
                                .align(Alignment.CenterEnd),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_2),
                                contentDescription = "Light Mode Slider 2",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    // The last marker has no shift, so the whole icon stays inside the track's
                    // right end, at the 1.0 level.
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.CenterEnd)
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_light_mode_slider_3),
                            contentDescription = "Light Mode Slider 3",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // The arrows are drawn only when the caller asks for them. Each arrow's right
                    // edge sits at 0.45 or 0.85 of the width, between the markers, so they point
                    // from one level to the next.
                    if (showGuideArrow){
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.45f)
                                .fillMaxHeight(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Only the height is fixed at 10 dp; the width comes from the image's
                            // own proportions.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_arrow),
                                contentDescription = "Light Mode Slider Arrow",
                                modifier = Modifier.height(10.dp)
                            )
                        }
                        // The second arrow reuses the first one's image and height, ending at
                        // 0.85, between the 0.6 and 1.0 markers.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.85f)
                                .fillMaxHeight(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_light_mode_slider_arrow),
                                contentDescription = "Light Mode Slider Arrow",
                                modifier = Modifier.height(10.dp)
                            )
                        }
                    }
                }
            },
            thumb = {
                Card(
                    modifier = Modifier
                        .size(thumbDiameter)
                        .padding(0.dp),
                    shape = CircleShape,
                    backgroundColor = Color.White,
                    elevation = 2.dp,
                ){

                }
            }
        )
    }
}
