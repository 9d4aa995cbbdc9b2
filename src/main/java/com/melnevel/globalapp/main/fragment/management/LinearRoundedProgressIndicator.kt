package com.melnevel.globalapp.main.fragment.management

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A horizontal progress bar with rounded ends: the track in [backgroundColor], the first
 * [progress] (0..1) of it in [color].
 */
@Composable
fun LinearRoundedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color,
    backgroundColor: Color,
    cornerRadius: Dp
) {
    Canvas(modifier) {
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        drawRoundRect(color = backgroundColor, size = size, cornerRadius = radius)
        drawRoundRect(color = color, size = Size(size.width * progress.coerceIn(0f, 1f), size.height), cornerRadius = radius)
    }
}
