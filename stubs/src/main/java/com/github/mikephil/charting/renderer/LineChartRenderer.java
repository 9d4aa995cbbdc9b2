// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line (straight or curved), the area under it, its points and its value texts. */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            // The library also skips a set whose isVisible() is false, while this stub draws every
            // non-empty set, hidden or not, straight onto the canvas instead of through a cached
            // bitmap.
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    /** The pixels of the revealed entries, y grown by the y animation. */
    private float[] pixels(ILineDataSet set, Transformer trans) {
        int n = revealedCount(set);
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float[] pts = pixels(set, trans);
        if (pts.length < 2) return;
        Path line = linePath(set, pts);
        if (set.isDrawFilledEnabled() && pts.length >= 4) {
            float fillY = trans.yPixel(fillLinePosition(set));
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], fillY);
            fill.lineTo(pts[0], fillY);
            fill.close();
            drawFill(c, set, fill, pts[0], pts[pts.length - 2]);
        }
        if (set.getLineWidth() > 0f) {
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mLinePaint);
        }
        if (set.isDrawCirclesEnabled()) {
            float r = set.getCircleRadius();
            for (int i = 0; i < pts.length; i += 2) {
                // The library colours each point with getCircleColor(i). This stub uses the line
                // colour getColor(i / 2), so circle colours set on the data set are ignored.
                mRenderPaint.setColor(set.getColor(i / 2));
                c.drawCircle(pts[i], pts[i + 1], r, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole here is always white and half the circle radius, while the library
                    // takes them from getCircleHoleColor() and getCircleHoleRadius().
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i], pts[i + 1], r / 2f, mRenderPaint);
                }
            }
        }
    }

    private Path linePath(ILineDataSet set, float[] p) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        int n = p.length / 2;
        LineDataSet.Mode mode = set.getMode();
        float k = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            float px = p[(i - 1) * 2], py = p[(i - 1) * 2 + 1], x = p[i * 2], y = p[i * 2 + 1];
            if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px + (x - px) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int a = Math.max(i - 2, 0), b = Math.min(i + 1, n - 1);
                float c1x = px + (x - p[a * 2]) * k, c1y = py + (y - p[a * 2 + 1]) * k;
                float c2x = x - (p[b * 2] - px) * k, c2y = y - (p[b * 2 + 1] - py) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                // Any other mode, STEPPED included, gives straight segments here, while the
                // library draws STEPPED as steps.
                path.lineTo(x, y);
            }
        }
        return path;
    }

    /**
     * The y the fill runs to: the formatter's; else zero for a set on both sides of it; else, for a set
     * above (below) zero, the axis bottom (top), or zero when the axis shows it.
     */
    private float fillLinePosition(ILineDataSet set) {
        if (set.getFillFormatter() != null) return set.getFillFormatter().getFillLinePosition(set, mChart);
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        if (set.getYMin() >= 0) return Math.max(axis.getAxisMinimum(), 0f);
        if (set.getYMax() <= 0) return Math.min(axis.getAxisMaximum(), 0f);
        return 0f;
    }

    private void drawFill(Canvas c, ILineDataSet set, Path fill, float left, float right) {
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) Math.min(left, right), (int) mViewPortHandler.contentTop(),
                    (int) Math.ceil(Math.max(left, right)), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount() * mViewPortHandler.getScaleX()) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            float[] pts = pixels(set, mChart.getTransformer(set.getAxisDependency()));
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) continue;
                drawValue(c, set.getValueFormatter().getPointLabel(set.getEntryForIndex(i / 2)), pts[i], pts[i + 1] - lift,
                        set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            Entry e = data.getEntryForHighlight(high);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float x = trans.xPixel(e.getX());
            float y = trans.yPixel(e.getY() * mAnimator.getPhaseY());
            // The library also stores this pixel on the highlight with setDraw for markers to
            // read, and this stub does not.
            HighlightLines.draw(c, mHighlightPaint, mViewPortHandler, set, x, y);
        }
    }
}
