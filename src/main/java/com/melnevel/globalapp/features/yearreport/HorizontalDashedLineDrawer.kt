/*
 * Draws a horizontal line across the whole width of a Compose draw area at its vertical middle,
 * styled by the supplied path effect.
 */
package com.melnevel.globalapp.features.yearreport

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class HorizontalDashedLineDrawer(
    private val pathEffect: PathEffect
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // If the area is 10 high, the line runs at y = 5 from x = 0 to the full width; the colour
        // is fixed.
        canvas.drawLine(
            color = Color(0xFFFFCBBD),
            start = Offset(x = 0f, y = canvas.size.height / 2),
            end = Offset(x = canvas.size.width, y = canvas.size.height / 2),
            pathEffect = pathEffect
        )
    }
}
