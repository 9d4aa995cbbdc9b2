/*
 * Extends the library's line renderer. After the normal value drawing, it marks the highest point
 * of the first data set with a ringed dot. It also draws a rounded label above the dot showing the
 * chart's stored maximum. The tag picks which shared style from IgsChartConfigSingleton sets
 * colour and offsets. The tag comes from the constructor or, if that gave -1, from the chart's
 * type on the first draw. The label's horizontal offset is derived from the text length and
 * written back into that shared style before it is used.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melnevel.globalapp.bean.RideActivityDescriptionBean;
import com.melnevel.globalapp.common.BaseTools;
import com.melnevel.globalapp.common.ScreenUnit;

/**
 * 自定义图表绘制器，继承自LineChartRenderer，额外绘制最大值的标签。
 */
public class IgsLineChartDataRender extends LineChartRenderer {

    /**
     * Both are set by IgsLineChart right after construction. context must be non-null before
     * drawValues, because every dp conversion uses it.
     */
    public IgsLineConfig igsLineConfig;
    public Context context;

    private IgsLineChart chartInstance;
    private RideActivityDescriptionBean rideActivityDescriptionBean;

    //图表类型，因为通过这玩意自己获取图表类型，可能刚开始初始化实例的时候，图表类型没有赋值
    private int tag = -1;

    public IgsLineChartDataRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public IgsLineChartDataRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int barWidth, int tag) {
        super(chart, animator, viewPortHandler);
        this.tag = tag;
    }

    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);

        try {
            chartInstance = (IgsLineChart)mChart;
        }catch (Exception ex){ }

        // The tag is resolved only once. getChartType() returns 0 when never set, so an untagged
        // chart whose type was not yet assigned stays fixed as altitude from then on.
        if(chartInstance != null && tag == -1)
        {
            try{
                tag = chartInstance.getChartType();
            }catch (Exception ex){ }
        }

        if(chartInstance == null)
            return;


        Log.e("IgsLineChartDataRender", "绘制图表: " + tag);

        //颜色提前配置
        igsLineConfig = IgsChartConfigSingleton.instance.getIgsAltitudeLineConfig();
        if(tag == 0)
        {
            igsLineConfig = IgsChartConfigSingleton.instance.getIgsAltitudeLineConfig();
        }
        else if(tag == 1)
        {
            igsLineConfig = IgsChartConfigSingleton.instance.getIgsSpeedLineConfig();
        }
        else if(tag == 2)
        {
            igsLineConfig = IgsChartConfigSingleton.instance.getIgsHrmLineConfig();
        }
        else if(tag == 3)
        {
            igsLineConfig = IgsChartConfigSingleton.instance.getIgsCadenceLineConfig();
        }
        else if(tag == 4)
        {
            igsLineConfig = IgsChartConfigSingleton.instance.getIgsPowerLineConfig();
        }

        //图表最大值
        String value = String.valueOf((int)chartInstance.getMaxValue());
        //如果是速度图表，最大值留一位小数
        if(tag == 1)
        {
            value = String.format("%.1f", chartInstance.getMaxValue());
        }
        //根据最大值的长度去修正文本的横向偏移位置，因为圆角矩形是根据文本的大小去变化的
        if(value.length()==1)
        {
            igsLineConfig.setOffsetX(2);
        }
        else if(value.length()==2)//两位数
        {
            igsLineConfig.setOffsetX(7);
        }
        else if(value.length()==3)//三位数
        {
            igsLineConfig.setOffsetX(10);
        }
        else if(value.length()==4)//四位数
        {
            igsLineConfig.setOffsetX(15);
        }

        //绘制最大值的标签
        //图表的数据集
        LineDataSet lineDataSet = (LineDataSet) mChart.getLineData().getDataSetByIndex(0);
        float maxXValue = -65535;//最大值点的X坐标值
        float maxYValue = -65535;//最大Y坐标值
        //遍历查找最大值
        for (Entry entry :
                lineDataSet.getValues()) {
            // The strict comparison means that, for tied peaks, the earliest entry wins. With no
            // entries, the sentinel -65535 values remain and are converted as if they were a
            // point.
            if(entry.getY() > maxYValue)
            {
                maxYValue = entry.getY();
                maxXValue = entry.getX();
            }
        }

        //将该点的坐标值转换为图表上的图形坐标
        Transformer transformer = mChart.getTransformer(lineDataSet.getAxisDependency());
        // Converts the data values to screen pixels using the axis this data set is plotted
        // against.
        MPPointD point = transformer.getPixelForValues(maxXValue, maxYValue);
        //原点
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.WHITE);
        // A white filled dot of radius 6dp is drawn first. A 2dp ring in the style's main colour
        // is then drawn over its edge.
        c.drawCircle((float)point.x, (float)point.y, ScreenUnit.dp2px(context, 6), paint1);
        //原点镶边，空心的
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setColor(igsLineConfig.getMainColor());
        paint3.setStrokeWidth(ScreenUnit.dp2px(context, 2));
        c.drawCircle((float)point.x, (float)point.y, ScreenUnit.dp2px(context, 6), paint3);

        //标签文本的位置（x2dp为纵向，y2dp为横向）
        float x2dp = (float)point.y - ScreenUnit.dp2px(context, igsLineConfig.getOffsetY());
        float y2dp = (float)point.x - ScreenUnit.dp2px(context, igsLineConfig.getOffsetX());

        //不超出图表的左上边界
        if(y2dp < 0)
            y2dp = 0;
        if(x2dp < 0)
            x2dp = 0;

        //绘制文本
        //文本和圆角矩形画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ScreenUnit.dp2px(context, 12));//设置字体大小
        paint.setColor(igsLineConfig.getMainColor());//圆角矩形的颜色
        // 获取字符串显示的范围（正确获取文字显示的宽高）
        Rect rect = new Rect();
        // getTextBounds gives the tight box of the glyphs relative to the baseline, so rect.top is
        // negative.
        paint.getTextBounds(value, 0, value.length(), rect);
        //圆角矩形与文本之间的间距
        int offset = BaseTools.dp2px(context, igsLineConfig.getTextOffset());
        // 显示字符串的宽和高
        // 宽度：字符串尾部x轴坐标 - 字符串头部x轴坐标
        int rectWidth = rect.right - rect.left;
        // 高度：字符串尾部y轴坐标 - 字符串头部y轴坐标
        int rectHeight = rect.bottom - rect.top;

        //绘制圆角矩形
        //x和y是文本起点的基线坐标
        int x =(int)y2dp;
        int y =(int)x2dp;
        // The box spans from the text top to the baseline, padded by offset on every side. For
        // example, text 40×24 px with offset 16 at baseline (286, 160) gives left 270, top 120,
        // right 342, bottom 176.
        RectF rectF = new RectF((float)(x - offset),(float)(y - rectHeight - offset),(float)(x + rectWidth + offset),(float)(y + offset));
        //绘制一个圆角矩形
        c.drawRoundRect(rectF, igsLineConfig.getCorner(), igsLineConfig.getCorner(), paint);
        //绘制文本
        paint.setColor(igsLineConfig.getTextColor());//文字颜色
        // Uses the float coordinates, which match the integer box position apart from the dropped
        // fraction.
        c.drawText(value, y2dp, x2dp, paint);

    }
}
