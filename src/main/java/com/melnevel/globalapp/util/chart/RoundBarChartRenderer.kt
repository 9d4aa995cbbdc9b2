/*
 * Replaces the bar chart's per-data-set drawing. Each bar's rectangle is computed with
 * prepareBarHighlight into the renderer's mBarRect and drawn as a rounded rectangle in the data
 * set's color.
 */
package com.melnevel.globalapp.util.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws bars with rounded ends: the corner radius is half the bar's width, so a thin bar ends in a
 * semicircle.
 */
class RoundBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Half the bar width in chart x units, on each side of the entry's x.
        val half = mChart.barData.barWidth / 2f
        for (j in 0 until revealedCount(dataSet)) {
            val entry = dataSet.getEntryForIndex(j)
            // Fills mBarRect in pixels, from 0 up to the value scaled by the vertical animation
            // phase.
            prepareBarHighlight(entry.x, 0f, entry.y * mAnimator.phaseY, half, trans)
            // Bars left of the viewport are skipped. Drawing stops at the first bar past the right
            // edge, which relies on entries being sorted by x.
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break
            mRenderPaint.color = dataSet.getColor(j)
            // For example, a 20 px wide bar gets a 10 px radius on each corner.
            val radius = mBarRect.width() / 2f
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
