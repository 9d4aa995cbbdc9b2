/*
 * Holds the values behind one sports-detail chart: its type, data name, maximum and average, and
 * one or two lists of {x, y} line points. Optional lists carry peak points, heart-rate or power
 * zones, slope zones, peak power and power-curve entries, and a training-effect pair. It is
 * Serializable so it can be stored whole.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.bean

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import java.io.Serializable

/**
 * Only the var properties can be changed after construction; the rest are fixed once the object is
 * built.
 */
data class ChartInfo(
    val type: SportsChartFragment.ChartType,
    val dataTypeName: String,//数据项名
    val maxDataTypeName: String = "",
    val maxDataValue: Double,//最大值
    val avgDataTypeName: String = "",
    val avgDataValue: Double,//平均值
    val pointList: List<Pair<Double, Double>>,//折线点列表{x,y}
    val pointList2: List<Pair<Double, Double>>? = null,//折线点列表2
    var powerPhaseType: Int? = null,
    val peakPointList: List<Pair<Double, Double>>? = null,
    val peakPointList2: List<Pair<Double, Double>>? = null,
    val zoomBeanList: List<RideActivityDescriptionBean.ZoomBean>? = null,//心率、功率区间
    var upAndDownSlopeZoomBeanList: List<RideActivityDescriptionBean.UpAndDownSlopeZoomBean>? = null,//上下坡
    var peakPower: List<RideActivityDescriptionBean.PeakPowerBean>? = null,//尖峰功率
    val powerCurveInfoList: List<PowerCurveInfo>? = null,//功率曲线
    val trainingEffect: Pair<Double, Double>? = null,//{有氧，无氧}
    var isLast: Boolean = false//是否最后一个
) : Serializable {
    companion object {
        const val TYPE_GENERAL = 1
        const val TYPE_PEAK = 2//尖峰功率
    }
}
