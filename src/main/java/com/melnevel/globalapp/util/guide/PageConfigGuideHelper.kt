/*
 * Shows up to three one-time guide overlays with HighlightPro, each tracked by its own step number
 * in LocalCacheManager. Each method returns early if its step's flag is already stored, stores the
 * flag, then builds a rounded-rectangle highlight with a tip layout attached above or below the
 * target. Steps one and two take a rectangle as x, y, width and height, while step three
 * highlights a View directly. Nothing here enforces that the steps are called in order.
 */
package com.melnevel.globalapp.util.guide

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager

class PageConfigGuideHelper {

    fun showHighlightStepOne(activity: Activity, x: Float, y: Float, width: Float, height: Float) {
        // Once step 1's flag is true, this method does nothing for as long as the stored value
        // stays true.
        if (LocalCacheManager.getInstance().getPageConfigGuide(1)) return
        // The flag is saved before show() runs, so a second call made while this overlay is still
        // open returns at the check above instead of stacking another overlay.
        LocalCacheManager.getInstance().savePageConfigGuide(1, true)
        HighlightPro.with(activity).setHighlightParameter {
            // Edges are passed as x, x + width, y + height, y. For example, x=10, y=100, width=200
            // and height=50 give 10, 210, 150, 100. The tip is constrained above the highlight
            // with a -16dp bottom offset.
            HighlightParameter.Builder()
                .setRectPoints(
                    x,
                    x + width,
                    y + height,
                    y
                )
                .setTipsViewId(R.layout.guide_page_setting_step_one_layout)
                .setHighlightShape(
                    RectShape(
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(0f)
                    )
                )
                .setHighlightHorizontalPadding(0f)
                .setHighlightVerticalPadding(0f)
                .setConstraints(listOf(Constraints.BottomToTopOfHighlight))
                .setMarginOffset(
                    MarginOffset(
                        bottom = SizeUtils.dp2px(-16f)
                    )
                )
                .build()
        }.show()
    }

    fun showHighlightStepTwo(activity: Activity, x: Float, y: Float, width: Float, height: Float) {
        if (LocalCacheManager.getInstance().getPageConfigGuide(2)) return
        LocalCacheManager.getInstance().savePageConfigGuide(2, true)
        HighlightPro.with(activity).setHighlightParameter {
            // Same rectangle math and 16dp shape values as step one, but the tip is constrained
            // below the highlight with a zero top offset.
            HighlightParameter.Builder()
                .setRectPoints(
                    x,
                    x + width,
                    y + height,
                    y
                )
                .setTipsViewId(R.layout.guide_page_setting_step_two_layout)
                .setHighlightShape(
                    RectShape(
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(0f)
                    )
                )
                .setHighlightHorizontalPadding(0f)
                .setHighlightVerticalPadding(0f)
                .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                .setMarginOffset(
                    MarginOffset(
                        top = SizeUtils.dp2px(0f)
                    )
                )
                .build()
        }.show()
    }

    fun showHighlightStepThree(activity: Activity, highlightView: View) {
        if (LocalCacheManager.getInstance().getPageConfigGuide(3)) return
        LocalCacheManager.getInstance().savePageConfigGuide(3, true)
        HighlightPro.with(activity).setHighlightParameter{
            // HighlightPro takes the bounds from the View itself, so the caller passes no
            // coordinates. Corners use 4dp, and the tip sits below with a 5dp top offset.
            HighlightParameter.Builder()
                .setHighlightView(highlightView)
                .setTipsViewId(R.layout.guide_page_setting_step_three_layout)
                .setHighlightShape(
                    RectShape(
                        SizeUtils.dp2px(4f),
                        SizeUtils.dp2px(4f),
                        SizeUtils.dp2px(0f)
                    )
                )
                .setHighlightHorizontalPadding(0f)
                .setHighlightVerticalPadding(0f)
                .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                .setMarginOffset(
                    MarginOffset(
                        top = SizeUtils.dp2px(5f)
                    )
                )
                .build()
        }.show()
    }

    companion object {
        /**
         * The helper keeps no fields, and every flag lives in LocalCacheManager. Separate
         * instances therefore share the same shown-once state.
         */
        fun create(): PageConfigGuideHelper {
            return PageConfigGuideHelper()
        }
    }
}
