/*
 * Frame layout that, by one flag, either swallows every touch or passes touches to its children.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults to true, which blocks children until it is set false.
     */
    var shouldIntercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent?) = shouldIntercept

    override fun onTouchEvent(event: MotionEvent?) = shouldIntercept
}
