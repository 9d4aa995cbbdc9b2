/*
 * Holds one shared set of label styles for the five chart kinds: altitude, speed, heart rate,
 * cadence and power. The renderer picks a style by chart type. Every getter returns null until
 * init() has run, so init must be called before any IgsLineChart draws. The style objects are
 * shared and mutable. The renderer writes a new offsetX into them on each draw, so every chart of
 * the same kind sees the last value written.
 */
package com.melnevel.globalapp.uic;

import android.graphics.Color;

/**
 * 单例，图表配置，多个图表共用相同的配置，所以用单例
 */
public enum IgsChartConfigSingleton {

    /**
     * The single enum constant is the process-wide instance. Enum initialisation makes it lazily
     * created and unique without extra locking.
     */
    instance;

    //海拔
    private IgsLineConfig igsAltitudeLineConfig;
    //速度
    private IgsLineConfig igsSpeedLineConfig;
    //心率
    private IgsLineConfig igsHrmLineConfig;
    //踏频
    private IgsLineConfig igsCadenceLineConfig;
    //功率
    private IgsLineConfig igsPowerLineConfig;

    public IgsLineConfig getIgsAltitudeLineConfig() {
        return igsAltitudeLineConfig;
    }

    public IgsLineConfig getIgsCadenceLineConfig() {
        return igsCadenceLineConfig;
    }

    public IgsLineConfig getIgsHrmLineConfig() {
        return igsHrmLineConfig;
    }

    public IgsLineConfig getIgsPowerLineConfig() {
        return igsPowerLineConfig;
    }

    public IgsLineConfig getIgsSpeedLineConfig() {
        return igsSpeedLineConfig;
    }

    /**
     * Builds new style objects each time it is called. Calling it again therefore drops any
     * offsetX values the renderer wrote into the previous objects. Charts keep seeing the old
     * objects until their next draw fetches the new ones. All five styles share the same geometry
     * and differ only in main colour.
     */
    public void init(){
        igsAltitudeLineConfig = new IgsLineConfig();
        // The corner radius is later passed straight to drawRoundRect, so it is in pixels. The
        // offsets and the text offset are in dp, because the renderer converts them with dp2px.
        igsAltitudeLineConfig.setCorner(5f);
        igsAltitudeLineConfig.setDecimalDigit(1);
        igsAltitudeLineConfig.setMainColor(Color.parseColor("#33CC33"));
        // This is only a starting value. The renderer overwrites offsetX from the length of the
        // label text on every draw.
        igsAltitudeLineConfig.setOffsetX(15);
        igsAltitudeLineConfig.setOffsetY(20);
        igsAltitudeLineConfig.setTextColor(Color.WHITE);
        igsAltitudeLineConfig.setTextSize(12);
        igsAltitudeLineConfig.setTextOffset(8);

        igsCadenceLineConfig = new IgsLineConfig();
        igsCadenceLineConfig.setCorner(5f);
        igsCadenceLineConfig.setDecimalDigit(1);
        igsCadenceLineConfig.setMainColor(Color.parseColor("#FFB13D"));
        igsCadenceLineConfig.setOffsetX(15);
        igsCadenceLineConfig.setOffsetY(20);
        igsCadenceLineConfig.setTextColor(Color.WHITE);
        igsCadenceLineConfig.setTextSize(12);
        igsCadenceLineConfig.setTextOffset(8);

        igsPowerLineConfig = new IgsLineConfig();
        igsPowerLineConfig.setCorner(5f);
        igsPowerLineConfig.setDecimalDigit(1);
        igsPowerLineConfig.setMainColor(Color.parseColor("#FFCA7A"));
        igsPowerLineConfig.setOffsetX(15);
        igsPowerLineConfig.setOffsetY(20);
        igsPowerLineConfig.setTextColor(Color.WHITE);
        igsPowerLineConfig.setTextSize(12);
        igsPowerLineConfig.setTextOffset(8);

        igsSpeedLineConfig = new IgsLineConfig();
        igsSpeedLineConfig.setCorner(5f);
        igsSpeedLineConfig.setDecimalDigit(1);
        igsSpeedLineConfig.setMainColor(Color.parseColor("#3D8BFF"));
        igsSpeedLineConfig.setOffsetX(15);
        igsSpeedLineConfig.setOffsetY(20);
        igsSpeedLineConfig.setTextColor(Color.WHITE);
        igsSpeedLineConfig.setTextSize(12);
        igsSpeedLineConfig.setTextOffset(8);

        igsHrmLineConfig = new IgsLineConfig();
        igsHrmLineConfig.setCorner(5f);
        igsHrmLineConfig.setDecimalDigit(1);
        igsHrmLineConfig.setMainColor(Color.parseColor("#FF0030"));
        igsHrmLineConfig.setOffsetX(15);
        igsHrmLineConfig.setOffsetY(20);
        igsHrmLineConfig.setTextColor(Color.WHITE);
        igsHrmLineConfig.setTextSize(12);
        igsHrmLineConfig.setTextOffset(8);

    }

}
