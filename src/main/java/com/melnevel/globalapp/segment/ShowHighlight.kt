/*
 * Builds and shows a two-step highlight guide over the segment screen, then calls showDialogThree.
 * Each step's position is derived from the screen size, converting between pixels and dp. The
 * guide is stored in the activity's highLightPro so the mask and dismiss callbacks can act on it.
 * Tapping the mask advances to the next step. Dismissing clears the cached guide flag and closes
 * the activity.
 */
package com.melnevel.globalapp.segment

import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ScreenUtil
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.record.util.PopupWindowUtil
import kotlinx.coroutines.delay

/**
 * 显示高亮引导
 */
suspend fun SegmentActivity.showHighlight() {
    val widthView = ScreenUtils.getScreenWidth()
    // Vertical offset for the first step: usable height (screen minus navigation bar) in dp, less
    // heightView, converted back to px; e.g. 2000 px minus 100 px at density 2 is 950 dp, minus
    // 300 dp gives 650 dp, or 1300 px.
    val leftMargin = BaseTools.dp2px(
        this,
        (BaseTools.px2dp(this, PopupWindowUtil.getScreenHeight(this) - ScreenUtil.getNavigationBarHeight(this))).toFloat()
            .minus(heightView)
    )
    val widthHighlight = BaseTools.dp2px(this, 146f)
    // The second highlight starts 63 dp from the right edge and spans 46 dp, so it ends 17 dp
    // short of the edge.
    val widthViewHighlight = widthView - BaseTools.dp2px(this, 63f)
    // This is the leftMargin offset moved a further 17 dp, used as the vertical start of the 30 dp
    // second highlight.
    val leftMarginHighlight = BaseTools.dp2px(
        this,
        (BaseTools.px2dp(this, PopupWindowUtil.getScreenHeight(this) - ScreenUtil.getNavigationBarHeight(this))).toFloat()
            .minus(heightView) + 17
    )
    val widthHighlightHighlight = BaseTools.dp2px(this, 30f)

    delay(200)
    // With all deltas zero the tip view stays in place; only the 300 ms bounce timing applies.
    val animation = TranslateAnimation(0f, 0f, 0f, 0f)
    animation.duration = 300
    animation.interpolator = BounceInterpolator()
    var view = LayoutInflater.from(this).inflate(R.layout.guide_create_segment_bg_layout, null)
    this.highLightPro = HighlightPro.with(this)
        .setHighlightParameter {
            highlightParameter(widthView, leftMargin, widthHighlight, view, animation)
        }
        .setHighlightParameter {
//            创建的高亮位置
            HighlightParameter.Builder()
                .setRectPoints(
                    widthViewHighlight.toFloat(),
                    (widthViewHighlight + BaseTools.dp2px(this, 46f)).toFloat(),
                    (leftMarginHighlight + widthHighlightHighlight).toFloat(),
                    leftMarginHighlight.toFloat()
                )
                .setTipsViewId(R.layout.guide_create_segment_step_five_layout)
                .setHighlightShape(RectShape(4f, 4f, 6f))
                .setConstraints(
                    listOf(
                        Constraints.BottomToTopOfHighlight
                    )
                )
                .setTipViewDisplayAnimation(animation)
                .build()
        }
        .interceptBackPressed(true)
        .setOnMaskViewClickCallback {
            // Each mask tap advances one step and clears the cached guide flag.
            highLightPro?.doShowNextHighLight()
            LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(false)
        }
        .setOnDismissCallback {
            // Dismissal clears the flag again, closes the activity, then shows a toast.
            LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(false)
            LogUtils.d(" 指引完成 ")
            finish()
            toast(getString(R.string.guide_creation_for_teaching_only))
        }
    highLightPro?.show()
    showDialogThree()
}
