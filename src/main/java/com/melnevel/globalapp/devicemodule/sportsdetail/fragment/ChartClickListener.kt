/*
 * Opens the full-screen view for a clicked chart item. Step frequency and step length charts go
 * straight to CommonScatterPlotFullScreenActivity with the ride id, chart type and indoor flag,
 * then return. Every other type gets an intent picked by its chart type. The clicked ChartInfo is
 * then stored in WeakDataHolder under "chart_info", an event code is logged for six chart types,
 * and the fragment starts the activity.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.devicemodule.sportsdetail.activity.ChartFullscreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.CommonScatterPlotFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.PowerCurveChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.PowerPhaseChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.ScatterChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ChartInfoAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.util.WeakDataHolder
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

/**
 * 处理图表点击事件
 */
class ChartClickListener(
    private val fragment: SportsChartFragment, private val recyclerView: RecyclerView
) : ChartInfoAdapter.OnChartClickListener {
    override fun onChartClick(chartInfo: ChartInfo) {

        // Because this branch returns early, these two types never store the chart in
        // WeakDataHolder and never log an event.
        if (chartInfo.type == SportsChartFragment.ChartType.StepFrequency || chartInfo.type == SportsChartFragment.ChartType.StepLength) {
            //步频/步幅，跳转到 CommonScatterPlotFullScreenActivity
            CommonScatterPlotFullScreenActivity.start(
                fragment.requireActivity(),
                fragment.sportsDetailViewModel.rideId ?: -1,
                chartInfo.type,
                fragment.sportsDetailViewModel.isIndoorSport()
            )
            return
        }

        // The intent is built with the RecyclerView's context but started through the fragment.
        val intent = when (chartInfo.type) {
            SportsChartFragment.ChartType.LeftPedalOffset,
            SportsChartFragment.ChartType.RightPedalOffset -> {
                //踏板偏移，使用散点图
                Intent(recyclerView.context, ScatterChartFullScreenActivity::class.java).apply {
                    // The indoor flag here comes from fragment.isIndoorCycling(), while the step
                    // branch above uses the view model's isIndoorSport().
                    putExtra("is_indoor_riding", fragment.isIndoorCycling())
                }
            }

            // The power phase and power curve intents carry no extras.
            SportsChartFragment.ChartType.PowerPhaseStart,
            SportsChartFragment.ChartType.PowerPhaseEnd -> {
                Intent(recyclerView.context, PowerPhaseChartFullScreenActivity::class.java)
            }

            SportsChartFragment.ChartType.PowerCurve -> {
                Intent(recyclerView.context, PowerCurveChartFullScreenActivity::class.java)
            }

            else -> {
                Intent(recyclerView.context, ChartFullscreenActivity::class.java).apply {
                    putExtra("is_indoor_riding", fragment.isIndoorCycling())
                }
            }
        }
        // The chart is stored before startActivity, so it is already held when the activity is
        // launched.
        WeakDataHolder.getInstance().saveData("chart_info", chartInfo)

        // Only Speed, Cad, Altitude, Temperature, Power and HeartRate log an event code; every
        // other type falls into the empty else branch.
        when (chartInfo.type) {
            SportsChartFragment.ChartType.Speed -> {//骑行速度
                SportDetailAnalysis.logSportEvent(73)
            }

            SportsChartFragment.ChartType.Cad -> {//骑行踏频
                SportDetailAnalysis.logSportEvent(74)
            }

            SportsChartFragment.ChartType.Altitude -> {//骑行海拔
                SportDetailAnalysis.logSportEvent(75)
            }

            SportsChartFragment.ChartType.Temperature -> {//骑行温度
                SportDetailAnalysis.logSportEvent(76)
            }

            SportsChartFragment.ChartType.Power -> {//骑行功率
                SportDetailAnalysis.logSportEvent(77)
            }

            SportsChartFragment.ChartType.HeartRate -> {//骑行心率
                SportDetailAnalysis.logSportEvent(35)
            }

            else -> {}
        }
        fragment.startActivity(intent)
    }
}
