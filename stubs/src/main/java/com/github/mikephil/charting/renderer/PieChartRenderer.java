// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the slices (grown round by the y animation), the transparent circle and the hole, the centre text,
 * and the values and labels of the slices.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        drawSlices(c, -1);
    }

    /** Draws all slices, or only the slice at onlyIndex (pushed outwards) when it is not -1. */
    private void drawSlices(Canvas c, int onlyIndex) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        float sum = data.getYValueSum();
        if (sum == 0f) return;
        RectF box = new RectF(mChart.getCircleBox());
        float radius = box.width() / 2f;
        // The highlighted slice is pushed out by a fixed 6 dp here, not by the data set's
        // getSelectionShift() as in the library.
        if (onlyIndex >= 0) box.inset(-Utils.convertDpToPixel(6f), -Utils.convertDpToPixel(6f));
        boolean ring = mChart.isDrawHoleEnabled();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        float gap = (float) Math.toDegrees(set.getSliceSpace() / Math.max(radius, 1f));
        float phase = mAnimator.getPhaseY();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * phase;
            float drawn = Math.max(sweep - gap, 0f);
            if (drawn > 0f && (onlyIndex < 0 || onlyIndex == i)) {
                mSlicePaint.setColor(set.getColor(i));
                if (ring && mChart.isDrawRoundedSlicesEnabled()) {
                    float width = radius - holeRadius;
                    RectF mid = new RectF(box);
                    mid.inset(width / 2f, width / 2f);
                    mSlicePaint.setStyle(Paint.Style.STROKE);
                    mSlicePaint.setStrokeWidth(width);
                    mSlicePaint.setStrokeCap(Paint.Cap.ROUND);
                    c.drawArc(mid, angle + gap / 2f, drawn, false, mSlicePaint);
                } else {
                    mSlicePaint.setStyle(Paint.Style.FILL);
                    c.drawArc(box, angle + gap / 2f, drawn, true, mSlicePaint);
                }
            }
            angle += sweep;
        }
    }

    /** The transparent circle, the hole and the centre text. */
    @Override
    public void drawExtras(Canvas c) {
        RectF box = mChart.getCircleBox();
        float radius = box.width() / 2f;
        if (mChart.isDrawHoleEnabled()) {
            mSlicePaint.setStyle(Paint.Style.FILL);
            mSlicePaint.setColor(mChart.getTransparentCircleColor());
            mSlicePaint.setAlpha(mChart.getTransparentCircleAlpha());
            c.drawCircle(box.centerX(), box.centerY(), radius * mChart.getTransparentCircleRadius() / 100f, mSlicePaint);
            mSlicePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), radius * mChart.getHoleRadius() / 100f, mSlicePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null && text.length() > 0) {
            mValuePaint.setColor(mChart.getCenterTextColor());
            mValuePaint.setTextSize(mChart.getCenterTextSize());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            // The centre text goes on one line with no wrapping, while the library lays it out
            // with a StaticLayout inside the hole.
            c.drawText(text.toString(), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2f, mValuePaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        boolean values = set.isDrawValuesEnabled();
        boolean labels = mChart.isDrawEntryLabelsEnabled();
        if (!values && !labels) return;
        float sum = data.getYValueSum();
        if (sum == 0f) return;
        RectF box = mChart.getCircleBox();
        float radius = box.width() / 2f;
        float textRadius = mChart.isDrawHoleEnabled() ? (radius + radius * mChart.getHoleRadius() / 100f) / 2f : radius * 0.7f;
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * mAnimator.getPhaseY();
            double mid = Math.toRadians(angle + sweep / 2f);
            // Values always sit inside their slice here, and the set's x and y value positions
            // (such as OUTSIDE_SLICE with lines) are ignored.
            float x = box.centerX() + (float) (textRadius * Math.cos(mid));
            float y = box.centerY() + (float) (textRadius * Math.sin(mid));
            if (values) {
                float value = mChart.isUsePercentValuesEnabled() ? e.getY() / sum * 100f : e.getY();
                drawValue(c, set.getValueFormatter().getPieLabel(value, e), x, y, set.getValueTextColor(), set.getValueTextSize());
                y += set.getValueTextSize();
            }
            if (labels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                // Labels reuse the value text colour and size, while the library draws them with
                // the chart's own entry label colour and text size.
                drawValue(c, e.getLabel(), x, y, set.getValueTextColor(), set.getValueTextSize());
            }
            angle += sweep;
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            drawSlices(c, (int) high.getX());
        }
    }
}
