// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: keeps its data, parts (x axis, legend, description, marker), highlight and listener,
 * and draws them on its canvas; subclasses lay out and draw their kind of data.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mLegendPaint;
    private String mNoDataText = "No chart data available.";
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up the parts; subclasses add theirs (and their renderer) after calling this. */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the data's ranges and redraws, after entries were changed. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // The range is clamped as in the library, but in this stub the value is only stored, since
        // no fling deceleration is ever run.
        mDragDecelerationFrictionCoef = Math.min(Math.max(coef, 0f), 0.999f);
    }

    /** Room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeftOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraTopOffset(float offsetDp) {
        mExtraTopOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraRightOffset(float offsetDp) {
        mExtraRightOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = Utils.convertDpToPixel(offsetDp);
    }

    protected float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    protected float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    protected float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    protected float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    /** Highlights the given values (null clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Highlights one value (null clears) and, if asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** The highlight under a pixel of the view, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlight is drawn, in pixels. */
    protected abstract MPPointF getMarkerPosition(Highlight high);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Draws the no-data text and tells whether there was nothing else to draw. */
    protected boolean drawNoData(Canvas canvas) {
        // A chart whose data has no entries also gets the no-data text here; the library shows
        // that text only when the data is null and otherwise draws the empty chart with its axes.
        if (hasData()) return false;
        if (mNoDataText != null && !mNoDataText.isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
        return true;
    }

    protected void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) return;
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        canvas.drawText(text, mViewPortHandler.contentRight() - mDescription.getXOffset(),
                mViewPortHandler.contentBottom() - mDescription.getYOffset(), mDescPaint);
    }

    /** The height the legend takes at the bottom of the chart (0 when it has nothing to show). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null || !hasLegendLabels()) return 0f;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        return Utils.textHeight(mLegendPaint) + mLegend.getYOffset() * 2;
    }

    private boolean hasLegendLabels() {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof com.github.mikephil.charting.interfaces.datasets.IPieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    String label = ((PieEntry) set.getEntryForIndex(i)).getLabel();
                    if (label != null && !label.isEmpty()) return true;
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A colour box and a label for each labelled data set (each labelled slice of a pie). */
    protected void drawLegend(Canvas canvas) {
        // This stub draws the legend as one unwrapped row at the bottom left, with boxes as tall
        // as the text; the library's legend renderer follows the legend's form, form size,
        // alignment, orientation and wrapping settings.
        if (legendHeight() == 0f) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        float box = mLegend.getTextSize();
        float x = mLegend.getXOffset();
        float baseline = getHeight() - mLegend.getYOffset() - Utils.textHeight(mLegendPaint) * 0.25f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            boolean pie = set instanceof com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
            int count = pie ? set.getEntryCount() : 1;
            for (int i = 0; i < count; i++) {
                String label = pie ? ((PieEntry) set.getEntryForIndex(i)).getLabel() : set.getLabel();
                if (label == null || label.isEmpty()) continue;
                mLegendPaint.setColor(set.getColor(i));
                canvas.drawRect(x, baseline - box, x + box, baseline, mLegendPaint);
                x += box + mLegend.getXOffset();
                mLegendPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, baseline, mLegendPaint);
                x += Utils.textWidth(mLegendPaint, label) + mLegend.getXOffset() * 2;
            }
        }
    }

    /** Draws the marker at each highlighted value that the animation has reached. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight high : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(high);
            if (set == null || e == null) continue;
            int index = indexOf(set, e);
            if (index > set.getEntryCount() * mAnimator.getPhaseX()) continue;
            MPPointF pos = getMarkerPosition(high);
            if (!mViewPortHandler.isInBoundsX(pos.x) || !mViewPortHandler.isInBoundsY(pos.y)) continue;
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }

    private static int indexOf(IDataSet<? extends Entry> set, Entry e) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i) == e) return i;
        }
        return -1;
    }
}
