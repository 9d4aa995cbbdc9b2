/*
 * Shows a white, rounded popup list of text rows built from strings or MenuItem objects. Calling
 * items fills a vertical LinearLayout with one TextView per entry; each row's click closes the
 * popup, then tells the listener the row's index and text. The menu is shown either at a screen
 * point, parented to the activity's decor view or else the anchor, or as a drop-down under the
 * anchor. Set items and the listener before showing, since rows read the listener only when
 * clicked but exist only after items runs.
 */
package com.melnevel.commonui.menu

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Popup list of text entries, shown at a screen point (usually the last touch) or below its
 * anchor view. A tap closes the menu and reports the entry's position and text.
 */
open class FloatMenu @JvmOverloads constructor(
    protected val context: Context,
    private val anchor: View? = null
) : PopupWindow(context) {

    fun interface OnItemClickListener {
        fun onClick(view: View, position: Int, item: String)
    }

    /**
     * Content view of the popup; items clears and refills it.
     */
    private val menuLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Being focusable and touchable outside lets a touch beyond the popup close it; wrap-content
     * sizes it to its rows.
     */
    init {
        contentView = menuLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(background(8f))
    }

    /**
     * Corner radius is given in dp: 8 dp at density 2.0 becomes 16 px.
     */
    protected fun background(cornerDp: Float) = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = Display.dip2px(context, cornerDp).toFloat()
    }

    fun items(vararg items: String) {
        items(items.map { text -> MenuItem().apply { item = text } })
    }

    fun items(items: List<MenuItem>) {
        // Clearing first makes each call replace the rows instead of adding to them.
        menuLayout.removeAllViews()
        val horizontal = Display.dip2px(context, 16f)
        val vertical = Display.dip2px(context, 12f)
        items.forEachIndexed { position, menuItem ->
            val text = menuItem.item ?: ""
            menuLayout.addView(TextView(context).apply {
                this.text = text
                textSize = 15f
                setTextColor(Color.BLACK)
                setPadding(horizontal, vertical, horizontal, vertical)
                // The popup is dismissed before the listener runs; position is the entry's index
                // in the list passed to items.
                setOnClickListener { view ->
                    dismiss()
                    onItemClickListener?.onClick(view, position, text)
                }
            })
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Shows the menu's top left corner at the given screen position.
     */
    fun show(point: Point) {
        // A context that is not an Activity falls back to the anchor; with neither, the call does
        // nothing.
        val parent = (context as? Activity)?.window?.decorView ?: anchor ?: return
        showAtLocation(parent, Gravity.TOP or Gravity.START, point.x, point.y)
    }

    /**
     * Shows the menu below the anchor view.
     */
    fun show() {
        // Without an anchor nothing is shown.
        anchor?.let { showAsDropDown(it) }
    }
}
