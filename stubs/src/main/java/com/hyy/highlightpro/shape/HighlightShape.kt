// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: the shape of the hole cut in the mask
// around the highlighted area.
package com.hyy.highlightpro.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

abstract class HighlightShape {
    /** Draws the hole for the highlighted rect with paint (which clears the mask). */
    abstract fun draw(canvas: Canvas, rect: RectF, paint: Paint)
}
