/*
 * Clips whatever the base ImageView draws to a rounded rectangle the size of the view, and
 * rebuilds that path on every draw.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image clipped to a chat bubble: a rounded rectangle.
 */
class BubbleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    /**
     * The 8 dp corner radius in pixels, e.g. 16 px at density 2.
     */
    private val radius = 8 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        // Saving before clipping and restoring afterwards keeps the clip from reaching whatever
        // else draws on this canvas after the image.
        val count = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
