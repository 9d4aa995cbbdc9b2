// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: one highlighted area (a view, a view
// id, or a rect given by its edges) with its tips view, shape, constraints and display animation.
package com.hyy.highlightpro.parameter

import android.view.View
import android.view.animation.Animation
import com.hyy.highlightpro.shape.HighlightShape
import com.hyy.highlightpro.shape.RectShape

class HighlightParameter private constructor(builder: Builder) {
    val highlightViewId: Int = builder.highlightViewId
    val highlightView: View? = builder.highlightView
    val rectPoints: FloatArray? = builder.rectPoints
    val tipsViewId: Int = builder.tipsViewId
    val tipsView: View? = builder.tipsView
    val highlightShape: HighlightShape = builder.highlightShape
    val highlightHorizontalPadding: Float = builder.horizontalPadding
    val highlightVerticalPadding: Float = builder.verticalPadding
    val constraints: List<Constraints> = builder.constraints
    val marginOffset: MarginOffset = builder.marginOffset
    val tipViewDisplayAnimation: Animation? = builder.animation

    class Builder {
        internal var highlightViewId = View.NO_ID
        internal var highlightView: View? = null
        internal var rectPoints: FloatArray? = null
        internal var tipsViewId = 0
        internal var tipsView: View? = null
        internal var highlightShape: HighlightShape = RectShape()
        internal var horizontalPadding = 0f
        internal var verticalPadding = 0f
        internal var constraints: List<Constraints> = listOf(Constraints.TopToBottomOfHighlight)
        internal var marginOffset = MarginOffset()
        internal var animation: Animation? = null

        fun setHighlightViewId(id: Int) = apply { highlightViewId = id }

        fun setHighlightView(view: View) = apply { highlightView = view }

        /** The highlighted rect by its edges, in px of the window. */
        fun setRectPoints(left: Float, right: Float, bottom: Float, top: Float) =
            apply { rectPoints = floatArrayOf(left, top, right, bottom) }

        fun setTipsViewId(layoutId: Int) = apply { tipsViewId = layoutId }

        fun setTipsView(view: View) = apply { tipsView = view }

        fun setHighlightShape(shape: HighlightShape) = apply { highlightShape = shape }

        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }

        fun setHighlightVerticalPadding(padding: Float) = apply { verticalPadding = padding }

        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }

        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }

        fun setTipViewDisplayAnimation(animation: Animation) = apply { this.animation = animation }

        fun build() = HighlightParameter(this)
    }
}
