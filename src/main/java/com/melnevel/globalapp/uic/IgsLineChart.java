/*
 * Line chart that also carries a chart type, a maximum and an average supplied by the caller. It
 * installs IgsLineChartDataRender as its renderer. When values are drawn, the renderer reads
 * getChartType and getMaxValue from this chart. Those setters should therefore run before the
 * chart is drawn, or the label will show 0.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 封装LineChart，用于传入图表类型、最大值和平均值
 */
public class IgsLineChart extends LineChart {


    //图表类型
    private int chartType;
    //图表的最大值
    private double maxValue;
    //平均值
    private double avgValue;

    public IgsLineChart(Context context) {
        super(context);
    }

    public IgsLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgsLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public double getAvgValue() {
        return avgValue;
    }

    public int getChartType() {
        return chartType;
    }

    public double getMaxValue() {
        return maxValue;
    }

    @Override
    protected void init() {
        // The base init creates the animator and axes that the lines below use, so it must run
        // first.
        super.init();
        //获取屏幕宽度
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Stays -1 when the view has no tag: getTag() returns null and toString() throws. It also
        // stays -1 when the tag is not an integer. The renderer then falls back to getChartType()
        // at draw time. For example, android:tag="2" in the layout selects the heart-rate style.
        int tag = -1;
        try{
            tag = Integer.parseInt(this.getTag().toString());
        }catch (Exception ex){ }

        Log.e("IgsLineChart","init: tag=" + tag);
        //自定义图表的渲染器
        mRenderer = new IgsLineChartDataRender(this, mAnimator, mViewPortHandler, outMetrics.widthPixels, tag);
        ((IgsLineChartDataRender)mRenderer).context = getContext();
        //设置图表的颜色
        ((IgsLineChartDataRender)mRenderer).igsLineConfig = IgsChartConfigSingleton.instance.getIgsAltitudeLineConfig();
        //右侧禁用
        this.getAxisRight().setEnabled(false);

    }

    public void setAvgValue(double avgValue) {
        this.avgValue = avgValue;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }
}
