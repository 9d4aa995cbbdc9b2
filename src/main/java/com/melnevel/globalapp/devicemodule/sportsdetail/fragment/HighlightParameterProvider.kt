/*
 * Builds guide highlight parameters for one item view. The view is highlighted with a RectShape
 * made from two 4dp values and 6f. The tips layout is placed below the highlight, and the given
 * translate animation is used to display it. Each call returns a new parameter object that reuses
 * the same view and animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.view.View
import android.view.animation.TranslateAnimation

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.melnevel.globalapp.R

/**
 * 处理引导高亮参数创建
 */
internal class HighlightParameterProvider(
    private val itemView: View,
    private val translateAnimation: TranslateAnimation
) : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        return HighlightParameter.Builder().setHighlightView(itemView)
            .setTipsViewId(R.layout.guide_activity_detail_chart_tips_layout)
            .setHighlightShape(RectShape(4f.getDp(), 4f.getDp(), 6f))
            .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
            .setTipViewDisplayAnimation(translateAnimation).build()
    }
}
