// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: a rounded rectangle reaching
// leftRightMargin / topBottomMargin px beyond the highlighted area.
package com.hyy.highlightpro.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class RectShape(
    private val leftRightMargin: Float = 0f,
    private val topBottomMargin: Float = 0f,
    private val radius: Float = 0f,
) : HighlightShape() {

    constructor(leftRightMargin: Int, topBottomMargin: Int, radius: Int) :
        this(leftRightMargin.toFloat(), topBottomMargin.toFloat(), radius.toFloat())

    override fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
        val hole = RectF(rect.left - leftRightMargin, rect.top - topBottomMargin, rect.right + leftRightMargin, rect.bottom + topBottomMargin)
        canvas.drawRoundRect(hole, radius, radius, paint)
    }
}
