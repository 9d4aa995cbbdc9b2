/*
 * Text view that thickens its glyphs by stroking their outlines, with the stroke width read from
 * an XML attribute.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melnevel.globalapp.R

class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeWidth = 0.9f

    init {
        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0)
        // Reads the styleable's first attribute and falls back to 0.9 when it is missing.
        strokeWidth = typedArray.getFloat(0, 0.9f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        paint.apply {
            strokeWidth = this@MediumBoldTextView.strokeWidth
            // Stroking as well as filling adds the stroke width around each glyph, which makes the
            // text look bolder.
            style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }
}
