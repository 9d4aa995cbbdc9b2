/*
 * An ImageSpan whose getSize moves the line's font metrics around the text's vertical centre to
 * fit the image. Its draw places the drawable midway between the line's top and bottom.
 */
package com.melnevel.globalapp.util.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in text, centred on the line's text instead of sitting on its baseline.
 */
class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            val fontHeight = it.descent - it.ascent
            val center = it.ascent + fontHeight / 2
            // For ascent -20, descent 6 and an image 30 tall, the centre is -7, giving ascent -22
            // and descent 8.
            it.ascent = center - bounds.height() / 2
            it.top = it.ascent
            it.descent = center + bounds.height() / 2
            it.bottom = it.descent
        }
        // The span's width is bounds.right, which equals the image width when the bounds start at
        // 0.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val transY = top + (bottom - top - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
