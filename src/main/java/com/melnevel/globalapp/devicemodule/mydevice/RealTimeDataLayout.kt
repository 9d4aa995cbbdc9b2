/*
 * Lays out label, value and unit triples as a two-column grid and supplies an icon that can spin
 * continuously. RealTimeDataLayout splits the list into pairs and renders each pair as a row of
 * two equal-width RealTimeDataItem cells. RotatingIcon drives its angle from an infinite
 * transition whose range collapses to a single value when rotation is off.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlin.Triple

// Arranges the real-time data items in rows of two.
@Composable
fun RealTimeDataLayout(
  realTimeDataList: List<Triple<String, String, String>>
  ) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // chunked(2) yields pairs plus a trailing single for odd counts, so 5 items give chunks of
        // sizes 2, 2 and 1, and an empty list draws no rows.
        val chunkList = realTimeDataList.chunked(2)
        chunkList.forEachIndexed { index,rowDataEntry ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // first() cannot fail because chunked never produces an empty chunk. The triple's
                // first, second and third values become the title, value and unit.
                RealTimeDataItem(
                    modifier = Modifier.weight(1f),
                    heartTitle = rowDataEntry.first().first,
                    value = rowDataEntry.first().second,
                    unit = rowDataEntry.first().third
                )
                // The gap is placed even for a lone item, so a single cell keeps the same width
                // and position as the left cells above it.
                Spacer(modifier = Modifier.width(12.dp))
                if (rowDataEntry.size > 1) {
                    RealTimeDataItem(
                        modifier = Modifier.weight(1f),
                        heartTitle = rowDataEntry.last().first,
                        value = rowDataEntry.last().second,
                        unit = rowDataEntry.last().third
                    )
                } else {
                    // The weighted spacer fills the empty right half, keeping the lone item at
                    // half width instead of stretching it across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            // The spacing goes only between rows, so nothing is added after the last one.
            if (index != chunkList.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }


}

@Composable
fun RotatingIcon(
    iconPainter: Painter,
    modifier: Modifier = Modifier,
    rotate: Boolean = true
) {
    val infiniteTransition = rememberInfiniteTransition()

    var initialValue by remember { mutableStateOf(0f) }
    // With rotate true the angle sweeps 0 to 360 over 1000 ms linearly and restarts each cycle;
    // with rotate false the start and target are equal, so the angle holds still.
    val targetValue = if (rotate) initialValue + 360f else initialValue

    val rotatingAngle = infiniteTransition.animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // When rotation is off, initialValue is set back to 0 only if the current angle exactly equals
    // one full turn past it.
    if (!rotate) {
        val degrees = rotatingAngle.value
        val fullRadius = initialValue + 360f
        if (degrees == fullRadius) {
            initialValue = 0f
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image is centered and rotated by the animated angle, which is read on every frame.
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .rotate(rotatingAngle.value)
        )
    }
}
