// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Turns chart values into pixels of the content area (and back) for one y axis. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mInverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The value ranges shown when fully zoomed out; an inverted axis grows downwards. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
        mInverted = inverted;
    }

    public float xPixel(float x) {
        ViewPortHandler v = mViewPortHandler;
        float f = (x - mXMin) / mXRange * v.getScaleX() - v.getOffsetX();
        return v.contentLeft() + f * v.contentWidth();
    }

    public float yPixel(float y) {
        ViewPortHandler v = mViewPortHandler;
        float n = (y - mYMin) / mYRange;
        if (mInverted) {
            return v.contentTop() + (n * v.getScaleY() - v.getOffsetY()) * v.contentHeight();
        }
        // the zoomed window is counted from the top, so an upright axis is measured from the top too
        return v.contentTop() + ((1f - n) * v.getScaleY() - v.getOffsetY()) * v.contentHeight();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(xPixel(x), yPixel(y));
    }

    /** Turns x/y pairs {x0, y0, x1, y1, ...} into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xPixel(pts[i]);
            pts[i + 1] = yPixel(pts[i + 1]);
        }
    }

    /** Turns a rectangle given in values into pixels in place. */
    public void rectValueToPixel(RectF r) {
        float left = xPixel(r.left);
        float right = xPixel(r.right);
        float top = yPixel(r.top);
        float bottom = yPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    /** The values at a pixel of the view. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        ViewPortHandler v = mViewPortHandler;
        float fx = (x - v.contentLeft()) / Math.max(v.contentWidth(), 1f);
        double vx = mXMin + (fx + v.getOffsetX()) / v.getScaleX() * mXRange;
        float fy = (y - v.contentTop()) / Math.max(v.contentHeight(), 1f);
        float n = (fy + v.getOffsetY()) / v.getScaleY();
        double vy = mYMin + (mInverted ? n : 1f - n) * mYRange;
        return new MPPointD(vx, vy);
    }
}
