/*
 * Draws a light-gray vertical line from the top to the bottom of the drawing area, using the given
 * path effect, as a function on DrawScope.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

private class DailyGrowthDividerLine(private val pathEffect: PathEffect) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Both ends keep x at 0, so the line sits on the left edge and its length follows the
        // current draw height.
        drawScope.drawLine(
            color = Color.LightGray,
            start = Offset(0f, 0f),
            end = Offset(0f, drawScope.size.height),
            pathEffect = pathEffect
        )
    }
}
