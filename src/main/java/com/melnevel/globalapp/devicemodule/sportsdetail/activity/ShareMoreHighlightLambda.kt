/*
 * Builds the guide-highlight parameter for the view with id llRightActionButton, showing the
 * share-more tips layout with the given slide-in animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.animation.TranslateAnimation
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.dp
import com.melnevel.globalapp.R
import kotlin.jvm.internal.Lambda

internal class ShareMoreHighlightLambda(
    private val translateAnimation: TranslateAnimation
) : Lambda<HighlightParameter>(0), () -> HighlightParameter {
    /**
     * A fresh parameter is built on every call, and TopToBottomOfHighlight places the tips view
     * below the highlighted view.
     */
    override fun invoke(): HighlightParameter = HighlightParameter.Builder()
        .setHighlightViewId(R.id.llRightActionButton)
        .setTipsViewId(R.layout.guide_activity_detail_share_more_tips_layout)
        .setHighlightShape(RectShape(4F.dp, 4F.dp, 6F))
        .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
        .setTipViewDisplayAnimation(translateAnimation)
        .build()
}
