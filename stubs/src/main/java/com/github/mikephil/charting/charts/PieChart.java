// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * A pie (or a ring, with a hole): one slice per entry, starting at rotationAngle (degrees clockwise from
 * 3 o'clock); the user can turn it and tap a slice to highlight it.
 */
public class PieChart extends Chart<PieData> {
    // fields set in init() get no initialisers: init() runs from Chart's constructor, before them
    private final RectF mCircleBox = new RectF();
    private boolean mUsePercentValues;
    private boolean mDrawHole;
    private int mHoleColor;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private float mHoleRadiusPercent;
    private float mTransparentCircleRadiusPercent;
    private boolean mDrawCenterText;
    private CharSequence mCenterText;
    private int mCenterTextColor;
    private float mCenterTextSize;
    private float mRotationAngle;
    private boolean mRotationEnabled;
    private boolean mDrawRoundedSlices;
    private boolean mDrawEntryLabels;
    private GestureDetector mGestureDetector;
    private float mTouchStartAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawHole = true;
        mHoleColor = Color.WHITE;
        mTransparentCircleColor = Color.WHITE;
        mTransparentCircleAlpha = 100;
        mHoleRadiusPercent = 50f;
        mTransparentCircleRadiusPercent = 55f;
        mDrawCenterText = true;
        mCenterText = "";
        mCenterTextColor = Color.BLACK;
        mCenterTextSize = Utils.convertDpToPixel(12f);
        mRotationAngle = 270f;
        mRotationEnabled = true;
        mDrawEntryLabels = true;
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mHighlightPerTapEnabled) return false;
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                Highlight[] last = getHighlighted();
                highlightValue(h != null && last != null && h.equalTo(last[0]) ? null : h, true);
                return true;
            }
        });
    }

    public RectF getCircleBox() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius,
                content.centerY() + radius);
        return mCircleBox;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        mViewPortHandler.restrainViewPort(getExtraLeftOffset(), getExtraTopOffset(), getExtraRightOffset(),
                getExtraBottomOffset() + legendHeight());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** The slice under a pixel (its index as x), or null outside the ring. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) return null;
        RectF box = getCircleBox();
        double distance = Math.hypot(x - box.centerX(), y - box.centerY());
        float radius = box.width() / 2f;
        // Taps inside the hole give null in this stub; the library's pie highlighter checks only
        // the outer radius, so a tap in the hole still picks the slice at that angle.
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - box.centerY(), x - box.centerX()));
        float relative = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
            if (relative >= start && relative < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            start += sweep;
        }
        return null;
    }

    /**
     * This stub always puts the marker at the circle's centre, while the library puts it partway
     * out from the centre along the middle of the highlighted slice.
     */
    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        RectF box = getCircleBox();
        return new MPPointF(box.centerX(), box.centerY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) return false;
        mGestureDetector.onTouchEvent(event);
        // Rotation here only follows the finger and stops on release; the library keeps the pie
        // spinning and slowing after a fling, because drag deceleration is on by default there.
        if (mRotationEnabled) {
            RectF box = getCircleBox();
            float angle = (float) Math.toDegrees(Math.atan2(event.getY() - box.centerY(), event.getX() - box.centerX()));
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchStartAngle = angle - mRotationAngle;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setRotationAngle(angle - mTouchStartAngle);
                invalidate();
            }
        }
        return true;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    /** In percent of the radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** In percent of the radius. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public int getCenterTextColor() {
        return mCenterTextColor;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = (angle % 360f + 360f) % 360f;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return mDrawRoundedSlices;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }
}
