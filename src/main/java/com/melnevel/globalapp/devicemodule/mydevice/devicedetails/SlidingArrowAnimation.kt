/*
 * Draws a small arrow image whose horizontal offset is driven by an infinite Compose transition,
 * so it keeps moving for as long as it stays in the composition.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Arrow image that slides back and forth horizontally in an endless loop.
@Composable
private fun SlidingArrowAnimation() {
    // The transition is remembered, so recomposition keeps the running animation rather than
    // starting a new one.
    val infiniteTransition = rememberInfiniteTransition()
    // Each cycle moves the value from -25 to 25 over 1400 ms, starting fast and slowing near the
    // end; Restart then jumps it straight back to -25 instead of reversing.
    val offsetX = infiniteTransition.animateFloat(
        initialValue = -25f, // Start position
        targetValue = 25f, // End position
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1400, // Duration of the animation
                easing = FastOutSlowInEasing // Easing function
            ),
            repeatMode = RepeatMode.Restart // Restart the animation
        )
    )

    // Reading offsetX.value here applies each frame's value as dp, so the arrow shifts up to 25 dp
    // either side of where layout placed it.
    Image(
        painter = painterResource(id = R.mipmap.ic_light_mode_slider_arrow),
        contentDescription = "Sliding Arrow Animation",
        modifier = Modifier
            .height(10.dp)
            .offset(x = offsetX.value.dp)
    )
}
