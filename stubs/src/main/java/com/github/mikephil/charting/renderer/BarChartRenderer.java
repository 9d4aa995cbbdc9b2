// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar as a rectangle from zero to its value. drawDataSet draws one data set; a subclass that
 * draws bars differently overrides it, using prepareBarHighlight to get a bar's rectangle in mBarRect.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float half = mChart.getBarData().getBarWidth() / 2f;
        int n = revealedCount(dataSet);
        for (int j = 0; j < n; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Phase Y is applied to the value here because this stub's prepareBarHighlight maps
            // the rectangle without it.
            prepareBarHighlight(e.getX(), 0f, e.getY() * mAnimator.getPhaseY(), half, trans);
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
            mRenderPaint.setColor(dataSet.getColor(j));
            // Each bar is a plain filled rectangle in the set's colour for index j; the library's
            // renderer can also draw bar shadows and borders, which this stub never draws.
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    /** Puts into mBarRect, in pixels, the bar at x from y1 to y2 that is 2 * barWidthHalf wide. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, y2, x + barWidthHalf, y1);
        // Maps without any animation phase, unlike the library, which calls rectToPixelPhase with
        // the animator's phase Y at this step.
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount() * mViewPortHandler.getScaleX()) return;
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int j = 0; j < revealedCount(set); j++) {
                BarEntry e = set.getEntryForIndex(j);
                prepareBarHighlight(e.getX(), 0f, e.getY() * mAnimator.getPhaseY(), half, trans);
                if (!mViewPortHandler.isInBoundsX(mBarRect.centerX())) continue;
                drawValue(c, set.getValueFormatter().getPointLabel(e), mBarRect.centerX(),
                        mBarRect.top - Utils.convertDpToPixel(4f), set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    /** A highlighted bar is drawn over in a darker shade. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled() || data.getEntryForHighlight(high) == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Uses the highlight's own x and y, where the library draws at the values of the entry
            // it matched.
            prepareBarHighlight(high.getX(), 0f, high.getY() * mAnimator.getPhaseY(), data.getBarWidth() / 2f, trans);
            // A fixed translucent black, where the library takes the highlight colour and alpha
            // from the data set.
            mRenderPaint.setColor(0x78000000);
            c.drawRect(mBarRect, mRenderPaint);
        }
    }
}
