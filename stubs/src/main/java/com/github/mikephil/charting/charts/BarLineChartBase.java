// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and a left and right y axis: it fits the axes to the data, lays out the content
 * area around their labels, draws grid, limit lines, data, highlights and markers, and lets the user
 * highlight values (tap or drag), zoom (pinch, double tap) and pan a zoomed chart.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    // fields set in init() get no initialisers: init() runs from Chart's constructor, before them
    private Paint mAxisPaint;
    private Paint mLabelPaint;
    private boolean mPinchZoomEnabled;
    private boolean mDragEnabled;
    private boolean mScaleXEnabled;
    private boolean mScaleYEnabled;
    private boolean mDoubleTapToZoomEnabled;
    private boolean mHighlightPerDragEnabled;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private float mMinOffset;
    private int mMaxVisibleCount;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDragEnabled = true;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDoubleTapToZoomEnabled = true;
        mHighlightPerDragEnabled = true;
        mMinOffset = 15f;
        mMaxVisibleCount = 100;
        mXAxis.setXOffset(0f);
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGestureDetector = new GestureDetector(getContext(), new TapListener());
        mScaleDetector = new ScaleGestureDetector(getContext(), new PinchListener());
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Values are written next to the points only while fewer than this many are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public float getBorderWidth() {
        return mBorderPaint.getStrokeWidth();
    }

    /** In dp. */
    public void setBorderWidth(float widthDp) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(widthDp));
    }

    /** The least room (dp) kept on each side of the content area. */
    public float getMinOffset() {
        return mMinOffset;
    }

    public void setMinOffset(float minOffsetDp) {
        mMinOffset = minOffsetDp;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Fits the axes to the data. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Fits the axes, places the content area inside the axis labels and offsets, and readies the transformers. */
    protected void prepare() {
        if (!hasData()) return;
        calcMinMax();
        float left = getExtraLeftOffset() + yAxisWidth(mAxisLeft);
        float right = getExtraRightOffset() + yAxisWidth(mAxisRight);
        float top = getExtraTopOffset();
        float bottom = getExtraBottomOffset() + legendHeight();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float h = Utils.textHeight(mLabelPaint) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h;
            else top += h;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange,
                mAxisLeft.mAxisMinimum, mAxisLeft.isInverted());
        // Limit lines are drawn under the data in this stub, as bare lines and even when the axis
        // is disabled; the library by default draws them over the data, with their labels, and
        // only for an enabled axis.
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange,
                mAxisRight.mAxisMinimum, mAxisRight.isInverted());
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, Utils.textWidth(mLabelPaint, axis.getFormattedLabel(i)));
        }
        return widest + Utils.convertDpToPixel(5f) * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data check comes from Chart.hasData, so data with zero entries also shows the
        // no-data text here.
        if (drawNoData(canvas)) return;
        prepare();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);

        int clip = canvas.save();
        canvas.clipRect(content);
        drawXGrid(canvas);
        drawYGrid(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYGrid(canvas, mAxisRight, mRightAxisTransformer);
        drawLimitLines(canvas, mAxisLeft, mLeftAxisTransformer);
        drawLimitLines(canvas, mAxisRight, mRightAxisTransformer);
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        canvas.restoreToCount(clip);

        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void gridPaint(AxisBase axis) {
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
        mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisLinePaint(AxisBase axis) {
        mAxisPaint.setColor(axis.getAxisLineColor());
        mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
        mAxisPaint.setPathEffect(null);
    }

    private void drawXGrid(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        gridPaint(mXAxis);
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mLeftAxisTransformer.xPixel(mXAxis.mEntries[i]);
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    private void drawYGrid(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        gridPaint(axis);
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = trans.yPixel(axis.mEntries[i]);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, Transformer trans) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            mAxisPaint.setColor(line.getLineColor());
            mAxisPaint.setStrokeWidth(line.getLineWidth());
            mAxisPaint.setPathEffect(line.getDashPathEffect());
            float y = trans.yPixel(line.getLimit());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        if (mXAxis.isDrawAxisLineEnabled()) {
            axisLinePaint(mXAxis);
            canvas.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mAxisPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float y = bottom ? lineY + mXAxis.getYOffset() - fm.ascent : lineY - mXAxis.getYOffset() - fm.descent;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mLeftAxisTransformer.xPixel(mXAxis.mEntries[i]);
            if (mViewPortHandler.isInBoundsX(x)) canvas.drawText(mXAxis.getFormattedLabel(i), x, y, mLabelPaint);
        }
    }

    /** Labels go outside the content area: left of the left axis, right of the right one. */
    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) return;
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (axis.isDrawAxisLineEnabled()) {
            axisLinePaint(axis);
            canvas.drawLine(lineX, mViewPortHandler.contentTop(), lineX, mViewPortHandler.contentBottom(), mAxisPaint);
        }
        // The library's y axis can also place its labels inside the content area; this stub offers
        // only the outside placement.
        if (!axis.isDrawLabelsEnabled()) return;
        // The side padding is a fixed 5 dp in this stub, whereas the library sizes a y axis from
        // the axis's own x offset on both sides, so changing that offset does not move these
        // labels or widen the axis space here.
        float pad = Utils.convertDpToPixel(5f);
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = leftSide ? lineX - pad : lineX + pad;
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = trans.yPixel(axis.mEntries[i]);
            if (!mViewPortHandler.isInBoundsY(y)) continue;
            canvas.drawText(axis.getFormattedLabel(i), x, y - (fm.ascent + fm.descent) / 2f, mLabelPaint);
        }
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        Transformer trans = getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
        // The library places a marker at the pixel the renderer stored in the highlight while
        // drawing; here the spot is worked out again from the value, with y scaled by the current
        // y phase.
        MPPointD px = trans.getPixelForValues(high.getX(), high.getY() * mAnimator.getPhaseY());
        return new MPPointF((float) px.x, (float) px.y);
    }

    /** The value nearest a touched pixel: the closest x first, then the closest y among equals. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) return null;
        // No distance limit applies in this stub: any touch on a chart with data picks the nearest
        // value, whereas the library's highlighter gives null when that value is farther away than
        // the chart's maximum highlight distance. The highlight built here holds only x, y and the
        // data set index.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            int index = set.getEntryIndexForX((float) trans.getValuesByTouchPoint(x, y).x);
            Entry e = set.getEntryForIndex(index);
            float dx = Math.abs(trans.xPixel(e.getX()) - x);
            float dy = Math.abs(trans.yPixel(e.getY()) - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) return false;
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScaleDetector.isInProgress() || event.getPointerCount() > 1) break;
                float dx = event.getX() - mLastTouchX;
                float dy = event.getY() - mLastTouchY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mDragging && Math.hypot(dx, dy) > slop) mDragging = true;
                if (!mDragging || !mDragEnabled) break;
                if (!mViewPortHandler.isFullyZoomedOut()) {
                    mViewPortHandler.translate(dx, dy);
                    invalidate();
                } else if (mHighlightPerDragEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight[] last = getHighlighted();
                    if (h != null && (last == null || !h.equalTo(last[0]))) highlightValue(h, true);
                }
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                break;
            default:
                // Lifting the finger just ends the drag in this stub; no fling follows, unlike the
                // library, which keeps panning at a decelerating speed when drag deceleration is
                // on.
                mDragging = false;
                break;
        }
        return true;
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!mHighlightPerTapEnabled) return false;
            Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
            Highlight[] last = getHighlighted();
            boolean same = h != null && last != null && last.length > 0 && h.equalTo(last[0]);
            highlightValue(same ? null : h, true);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!mDoubleTapToZoomEnabled || !isScaleEnabled()) return false;
            mViewPortHandler.zoom(mScaleXEnabled ? 1.4f : 1f, mScaleYEnabled ? 1.4f : 1f, e.getX(), e.getY());
            invalidate();
            return true;
        }
    }

    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!isScaleEnabled()) return false;
            float f = detector.getScaleFactor();
            boolean horizontal = detector.getCurrentSpanX() >= detector.getCurrentSpanY();
            float fx = mScaleXEnabled && (mPinchZoomEnabled || horizontal) ? f : 1f;
            float fy = mScaleYEnabled && (mPinchZoomEnabled || !horizontal) ? f : 1f;
            mViewPortHandler.zoom(fx, fy, detector.getFocusX(), detector.getFocusY());
            invalidate();
            return true;
        }
    }
}
