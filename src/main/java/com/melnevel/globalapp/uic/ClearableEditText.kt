/*
 * Wraps an EditText so that a clear icon sits in the end compound-drawable slot. A text watcher
 * and a focus listener both call updateClearIcon, which shows the icon only while the field has
 * focus and text. onTouchEvent treats a release over that icon as a clear. Each text change also
 * reports the new length to the listener set with setOnTextChangedListener.
 */
package com.melnevel.globalapp.uic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R

/**
 * An EditText with a clear icon at its end: the icon shows while the field has focus and text,
 * and tapping it empties the field. Every change reports the text's length to the listener.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnTextChangedListener {
        fun onTextChanged(length: Int)
    }

    /**
     * Mutated so the red filter from refreshClearViewRed applies to this field's copy of the
     * drawable; the bounds, 20 dp square (40 px at density 2), must be set because
     * setCompoundDrawablesRelative draws with the bounds already on the drawable.
     */
    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.mipmap.icon_input_clear)?.mutate()?.apply {
            val size = (20 * resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    private var onTextChangedListener: OnTextChangedListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including the setText("") from a tap on the icon, so clearing
            // hides the icon and reports length 0.
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
                onTextChangedListener?.onTextChanged(s?.length ?: 0)
            }
        })
        // Focus gain or loss shows or hides the icon, since it only appears while focused.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        onTextChangedListener = listener
    }

    /**
     * Shows the clear icon in the error red, as the field's text is after a failed check.
     */
    fun refreshClearViewRed() {
        // The filter stays on the drawable, so later showings of the icon are red too.
        clearDrawable?.setColorFilter(Color.parseColor("#FF3C1F"), PorterDuff.Mode.SRC_IN)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Only the end slot is replaced; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The end slot holds the icon while updateClearIcon shows it; when it is empty the touch
        // goes to the base class.
        val icon = compoundDrawablesRelative[2]
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // The hit area is the icon's width beside the end padding: with width 300, paddingEnd 10
        // and an icon 40 wide, a release at x >= 250 clears; in RTL the end is on the left, so x
        // <= 50.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (rtl) event.x <= paddingEnd + icon.bounds.width()
            else event.x >= width - paddingEnd - icon.bounds.width())
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
