// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: a guide shown over an activity. Each
// setHighlightParameter call adds a step; show() lays a dimmed mask over the window with a hole at the step's
// highlighted area and its tips view beside it. A tap on the mask goes to the next step (or runs the mask-click
// callback), and after the last step the guide is dismissed.
package com.hyy.highlightpro

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter

class HighlightPro(private val activity: Activity) {

    companion object {
        @JvmStatic
        fun with(activity: Activity) = HighlightPro(activity)

        @JvmStatic
        fun with(fragment: Fragment) = HighlightPro(fragment.requireActivity())
    }

    private val steps = mutableListOf<() -> HighlightParameter>()
    private var stepIndex = -1
    private var enableHighlight = true
    private var interceptBackPressed = false
    private var onDismissCallback: (() -> Unit)? = null
    private var onMaskViewClickCallback: (() -> Unit)? = null
    private var maskView: MaskView? = null

    fun setHighlightParameter(block: () -> HighlightParameter) = apply { steps.add(block) }

    /** false: no dimmed mask, only the tips view. */
    fun enableHighlight(enable: Boolean) = apply { enableHighlight = enable }

    /** true: the back key dismisses the guide instead of reaching the activity. */
    fun interceptBackPressed(intercept: Boolean) = apply { interceptBackPressed = intercept }

    fun setOnDismissCallback(callback: () -> Unit) = apply { onDismissCallback = callback }

    fun setOnMaskViewClickCallback(callback: () -> Unit) = apply { onMaskViewClickCallback = callback }

    fun show() {
        if (maskView != null || steps.isEmpty()) return
        val decor = activity.window.decorView as ViewGroup
        val mask = MaskView(activity)
        maskView = mask
        decor.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stepIndex = -1
        doShowNextHighLight()
    }

    /** Shows the next step, or dismisses the guide after the last one. */
    fun doShowNextHighLight() {
        val mask = maskView ?: return
        stepIndex++
        if (stepIndex >= steps.size) {
            dismiss()
            return
        }
        mask.showStep(steps[stepIndex]())
    }

    fun dismiss() {
        val mask = maskView ?: return
        maskView = null
        (mask.parent as? ViewGroup)?.removeView(mask)
        onDismissCallback?.invoke()
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val highlightRect = RectF()
        private var parameter: HighlightParameter? = null
        private var tipsView: View? = null

        init {
            setWillNotDraw(false)
            isClickable = true
            isFocusableInTouchMode = true
            setOnClickListener {
                val callback = onMaskViewClickCallback
                if (callback != null) callback() else doShowNextHighLight()
            }
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && interceptBackPressed) {
                    if (event.action == KeyEvent.ACTION_UP) dismiss()
                    true
                } else {
                    false
                }
            }
        }

        fun showStep(step: HighlightParameter) {
            parameter = step
            tipsView?.let { removeView(it) }
            val tips = step.tipsView ?: if (step.tipsViewId != 0) LayoutInflater.from(context).inflate(step.tipsViewId, this, false) else null
            (tips?.parent as? ViewGroup)?.removeView(tips)
            tipsView = tips
            if (tips != null) {
                addView(tips, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                step.tipViewDisplayAnimation?.let { tips.startAnimation(it) }
            }
            requestFocus()
            requestLayout()
            invalidate()
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val step = parameter ?: return
            locateHighlight(step)
            val tips = tipsView ?: return
            val offset = step.marginOffset
            var x = highlightRect.left + offset.start
            var y = highlightRect.bottom + offset.top
            for (constraint in step.constraints) {
                when (constraint) {
                    Constraints.TopToBottomOfHighlight -> y = highlightRect.bottom + offset.top
                    Constraints.BottomToTopOfHighlight -> y = highlightRect.top - tips.measuredHeight - offset.bottom
                    Constraints.EndToEndOfHighlight -> x = highlightRect.right - tips.measuredWidth - offset.end
                    Constraints.CenterVerticalOfHighlight -> x = highlightRect.centerX() - tips.measuredWidth / 2f + offset.start
                }
            }
            tips.layout(x.toInt(), y.toInt(), x.toInt() + tips.measuredWidth, y.toInt() + tips.measuredHeight)
        }

        /** The highlighted area in this view's coordinates, widened by the paddings. */
        private fun locateHighlight(step: HighlightParameter) {
            val points = step.rectPoints
            val target = step.highlightView ?: if (step.highlightViewId != View.NO_ID) activity.findViewById(step.highlightViewId) else null
            val own = IntArray(2).also { getLocationInWindow(it) }
            when {
                target != null -> {
                    val at = IntArray(2).also { target.getLocationInWindow(it) }
                    highlightRect.set(
                        (at[0] - own[0]).toFloat(), (at[1] - own[1]).toFloat(),
                        (at[0] - own[0] + target.width).toFloat(), (at[1] - own[1] + target.height).toFloat(),
                    )
                }
                points != null -> highlightRect.set(points[0] - own[0], points[1] - own[1], points[2] - own[0], points[3] - own[1])
                else -> highlightRect.setEmpty()
            }
            highlightRect.inset(-step.highlightHorizontalPadding, -step.highlightVerticalPadding)
        }

        override fun onDraw(canvas: Canvas) {
            val step = parameter ?: return
            if (!enableHighlight) return
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0))
            step.highlightShape.draw(canvas, highlightRect, clearPaint)
            canvas.restoreToCount(layer)
        }
    }
}
