package com.melnevel.globalapp.features.club.team_management

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list whose rows slide left to uncover the buttons at their end: a row whose item view is a
 * horizontal ViewGroup wider than the list (the content, then the buttons) scrolls by the
 * buttons' width when dragged left past half of it, and back when dragged right or when another
 * row is touched.
 */
class LeftWipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var swipedRow: View? = null
    private var touchedRow: View? = null
    private var lastX = 0f
    private var downX = 0f
    private var downY = 0f

    private fun menuWidth(row: View): Int =
        ((row as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { group.getChildAt(it).width } } ?: 0) - width

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            lastX = e.x
            touchedRow = findChildViewUnder(e.x, e.y)
            if (swipedRow != null && swipedRow != touchedRow) {
                swipedRow?.scrollTo(0, 0)
                swipedRow = null
            }
        } else if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            val dx = abs(e.x - downX)
            if (dx > abs(e.y - downY) && dx > 8 && touchedRow != null) return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = touchedRow ?: return super.onTouchEvent(e)
        val menu = menuWidth(row)
        if (menu <= 0) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val target = (row.scrollX + (lastX - e.x).toInt()).coerceIn(0, menu)
                row.scrollTo(target, 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (row.scrollX > menu / 2) {
                    row.scrollTo(menu, 0)
                    swipedRow = row
                } else {
                    row.scrollTo(0, 0)
                    if (swipedRow == row) swipedRow = null
                }
            }
        }
        return true
    }
}
