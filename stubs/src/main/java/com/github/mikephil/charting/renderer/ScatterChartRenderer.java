// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a square or a circle (with its hole) at each entry. */
public class ScatterChartRenderer extends DataRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private float[] pixels(IScatterDataSet set) {
        int n = revealedCount(set);
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) return;
        for (IScatterDataSet set : data.getDataSets()) {
                        // Hidden sets are drawn too, while the library skips a set whose
                        // isVisible() is false.
                        float[] pts = pixels(set);
            float half = set.getScatterShapeSize() / 2f;
            float hole = Utils.convertDpToPixel(set.getScatterShapeHoleRadius());
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) continue;
                mRenderPaint.setColor(set.getColor(i / 2));
                if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                    c.drawCircle(pts[i], pts[i + 1], half, mRenderPaint);
                    if (hole > 0f) {
                        mRenderPaint.setColor(set.getScatterShapeHoleColor());
                        c.drawCircle(pts[i], pts[i + 1], Math.min(hole, half), mRenderPaint);
                    }
                } else {
                    // Every shape but CIRCLE comes out as a square here, while the library draws
                    // TRIANGLE, CROSS, X and the chevrons as their own shapes.
                    c.drawRect(pts[i] - half, pts[i + 1] - half, pts[i] + half, pts[i + 1] + half, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount() * mViewPortHandler.getScaleX()) return;
        for (IScatterDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            float[] pts = pixels(set);
            float lift = set.getScatterShapeSize() / 2f + Utils.convertDpToPixel(4f);
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) continue;
                drawValue(c, set.getValueFormatter().getPointLabel(set.getEntryForIndex(i / 2)), pts[i], pts[i + 1] - lift,
                        set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ScatterData data = mChart.getScatterData();
        if (data == null) return;
        for (Highlight high : indices) {
            IScatterDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            Entry e = data.getEntryForHighlight(high);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float x = trans.xPixel(e.getX());
            float y = trans.yPixel(e.getY() * mAnimator.getPhaseY());
            // The library also records this pixel on the highlight with setDraw for markers, and
            // this stub does not.
            HighlightLines.draw(c, mHighlightPaint, mViewPortHandler, set, x, y);
        }
    }
}
