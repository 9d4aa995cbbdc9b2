/*
 * Draws a progress ring on a Compose canvas: a faint full circle as the track, then an arc over it
 * starting at the top and running clockwise for progress times 360 degrees, black when black is
 * true and red otherwise.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

@Composable
fun CircularProgress(progress: Float,black:Boolean,) {
    val strokeWidth = with(LocalDensity.current) { 3.dp.roundToPx() } // 调整圆圈粗细
    val radius = with(LocalDensity.current) { 43.dp.roundToPx() } // 根据你的需要调整半径
    LogUtils.d(" 环形进度条 ==== "+progress)
    val backgroundColor = colorResource(R.color.black)

    Canvas(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp)
    ) {


        // Drawn first so that the arc paints over it.
        drawCircle(
            color = backgroundColor.copy(alpha = 0.06f),
            radius = radius.toFloat(),
            style = Stroke(width = strokeWidth.toFloat())
        )

        // Progress is a fraction of a full turn, so 0.25 gives 90 degrees, a quarter ring from 12
        // to 3 o'clock.
        val sweepAngle = 360 * progress

        drawArc(
            color = if (black) Color.Black.copy(alpha = 1f) else Color.Red,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = androidx.compose.ui.geometry.Size((radius * 2).toFloat(), (radius * 2).toFloat()),
            style = Stroke(width = strokeWidth.toFloat())
        )

    }
}
