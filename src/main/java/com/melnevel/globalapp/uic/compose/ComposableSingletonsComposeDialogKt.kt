/*
 * Draws a 50dp loading indicator centred in the available space: a still background image with a
 * progress image stacked on it that turns one full circle every 500 ms. An infinite transition
 * drives a 0..1 float, which the rotation scales to degrees.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsComposeDialogKt {
    internal val loadingSpinner: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            val infiniteTransition = rememberInfiniteTransition()
            // Runs linearly from 0 to 1 in 500 ms and then restarts at 0. Since 0 and 1 map to 0°
            // and 360°, the restart shows no jump. At 250 ms the value is 0.5, a 180° turn.
            val animationValue1 by
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(500, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
            )
            // Drawn first so it sits under the spinner; it has the same size and alignment, so the
            // two overlap exactly.
            Image(
                painter = painterResource(R.mipmap.loading_background),
                contentDescription = "",
                modifier = Modifier.size(50.dp).align(Alignment.Center)
            )
            Image(
                painter = painterResource(R.mipmap.loading_progress),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                        .rotate(animationValue1 * 360)
            )
        }
    }
}
