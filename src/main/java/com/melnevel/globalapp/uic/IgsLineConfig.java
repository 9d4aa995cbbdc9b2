/*
 * Mutable style for one chart kind's maximum-value label: the label's colours, its position
 * relative to the peak dot, its padding and its corner radius. Instances are created in
 * IgsChartConfigSingleton.init and shared by every chart of that kind.
 */
package com.melnevel.globalapp.uic;

/**
 * 自定义实线的样式
 */
public class IgsLineConfig {

    //位移X，绘制文本的横向偏移
    private int offsetX;
    //位移Y
    private int offsetY;
    //文本的颜色
    private int textColor;
    //主颜色
    private int mainColor;
    //圆角
    private float corner;
    //文本偏移，指的是圆角矩形与文本之间的间距
    private int textOffset;
    //限制小数位数(暂时无用)
    private int decimalDigit;
    //文本大小
    private int textSize;

    /**
     * Passed directly to drawRoundRect, so the radius is in pixels.
     */
    public float getCorner() {
        return corner;
    }

    public int getDecimalDigit() {
        return decimalDigit;
    }

    public int getMainColor() {
        return mainColor;
    }

    /**
     * In dp. It is subtracted from the peak's x pixel to get the label's left edge.
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * In dp. It is subtracted from the peak's y pixel to place the text baseline above the dot.
     */
    public int getOffsetY() {
        return offsetY;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * In dp. It is the padding added on every side between the text bounds and the rounded box.
     */
    public int getTextOffset() {
        return textOffset;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setCorner(float corner) {
        this.corner = corner;
    }

    public void setDecimalDigit(int decimalDigit) {
        this.decimalDigit = decimalDigit;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
