/*
 * Builds the guide-highlight parameter for the view with id navView, showing the bottom-tab tips
 * layout with the given slide-in animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.animation.TranslateAnimation
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.dp
import com.melnevel.globalapp.R
import kotlin.jvm.internal.Lambda

internal class ShowHighlight2ParameterLambda(
    private val translateAnimation: TranslateAnimation
) : Lambda<HighlightParameter>(0), () -> HighlightParameter {
    /**
     * The shape and animation match the share-more guide, but BottomToTopOfHighlight places the
     * tips view above the highlighted view; a new parameter is built per call.
     */
    override fun invoke(): HighlightParameter = HighlightParameter.Builder()
        .setHighlightViewId(R.id.navView)
        .setTipsViewId(R.layout.guide_activity_detail_bottom_tab_layout)
        .setHighlightShape(RectShape(4F.dp, 4F.dp, 6F))
        .setConstraints(listOf(Constraints.BottomToTopOfHighlight))
        .setTipViewDisplayAnimation(translateAnimation)
        .build()
}
