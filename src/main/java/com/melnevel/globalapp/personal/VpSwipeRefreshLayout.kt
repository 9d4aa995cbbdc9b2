/*
 * Records each gesture's down point. Once the finger has moved sideways more than the touch slop
 * and more than it moved vertically, the layout stops intercepting for the rest of that gesture;
 * otherwise SwipeRefreshLayout decides.
 */
package com.melnevel.globalapp.personal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that leaves sideways drags to its content (a pager or a horizontal list)
 * and refreshes only on downward pulls.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    /**
     * The scaled touch slop in pixels; smaller moves never count as sideways drags.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isDraggingSideways = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isDraggingSideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDraggingSideways) return false
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // With a slop of 24 px, dx 30 and dy 10 is a sideways drag, while dx 30 and dy 40
                // is not.
                if (dx > touchSlop && dx > dy) {
                    isDraggingSideways = true
                    return false
                }
            }
            // The flag is cleared so the next gesture starts undecided.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDraggingSideways = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
