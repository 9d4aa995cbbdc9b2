// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's content area (the view less its offsets) and the user's zoom and pan over it. The zoomed
 * content is scaleX by scaleY times the area; the window shows the part that starts at (offsetX, offsetY),
 * both counted in content widths/heights, so offsetX runs from 0 to scaleX - 1.
 */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mOffsetX;
    private float mOffsetY;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMaxScaleY = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - 1f && y <= mContentRect.bottom + 1f;
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = Math.max(1f, xScale);
        zoom(1f, 1f, mContentRect.centerX(), mContentRect.centerY());
    }

    public void setMaximumScaleY(float yScale) {
        mMaxScaleY = Math.max(1f, yScale);
        zoom(1f, 1f, mContentRect.centerX(), mContentRect.centerY());
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f && mScaleY <= 1f;
    }

    /** Zooms by the factors around a pixel of the view, keeping that pixel over the same content. */
    public void zoom(float factorX, float factorY, float pivotX, float pivotY) {
        float w = Math.max(contentWidth(), 1f);
        float h = Math.max(contentHeight(), 1f);
        float newScaleX = Math.min(Math.max(mScaleX * factorX, 1f), mMaxScaleX);
        float newScaleY = Math.min(Math.max(mScaleY * factorY, 1f), mMaxScaleY);
        float fx = (pivotX - mContentRect.left) / w;
        float fy = (pivotY - mContentRect.top) / h;
        mOffsetX = (mOffsetX + fx) * newScaleX / mScaleX - fx;
        mOffsetY = (mOffsetY + fy) * newScaleY / mScaleY - fy;
        mScaleX = newScaleX;
        mScaleY = newScaleY;
        clampOffsets();
    }

    /** Pans by a distance in pixels (a finger moving right shows content further left). */
    public void translate(float dx, float dy) {
        mOffsetX -= dx / Math.max(contentWidth(), 1f);
        mOffsetY -= dy / Math.max(contentHeight(), 1f);
        clampOffsets();
    }

    private void clampOffsets() {
        mOffsetX = Math.min(Math.max(mOffsetX, 0f), mScaleX - 1f);
        mOffsetY = Math.min(Math.max(mOffsetY, 0f), mScaleY - 1f);
    }
}
