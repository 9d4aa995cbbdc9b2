// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** The entries of one line, with how the line, its points and the area under it are drawn. */
public class LineDataSet extends LineScatterCandleRadarDataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    /**
     * No setter here, unlike the library, where setCircleRadius changes it.
     */
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    /**
     * Fixed here, while the library also has setFillColor.
     */
    private final int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    /**
     * Starts as null here, and setFillFormatter keeps a null; the library starts with a
     * DefaultFillFormatter and puts one back when given null.
     */
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    /** Between 0.05 and 1: how far the curve bends away from straight segments. */
    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.min(Math.max(intensity, 0.05f), 1f);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** In dp, between 0 and 10. */
    public void setLineWidth(float widthDp) {
        mLineWidth = Utils.convertDpToPixel(Math.min(Math.max(widthDp, 0f), 10f));
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }
}
