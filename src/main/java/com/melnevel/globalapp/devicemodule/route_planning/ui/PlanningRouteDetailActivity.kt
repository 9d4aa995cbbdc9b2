/*
 * Shows one route book. On create it reads the route ID and asks the view model for the detail;
 * when the detail state arrives it fills the title, author row, description, elevation chart,
 * assistance-point list and map track. The map is driven through MapHelper's mapInterface, and
 * each coordinate this class places on the map first passes through encrypt(mapInterface). A popup
 * menu, rebuilt on each detail update, offers edit, rename, export, copy, reverse, POI, track
 * correction and delete, with owner-only items hidden on other people's routes. Two result
 * launchers re-request the detail after an edit or a POI change, and the share dialog sends to
 * friends, WeChat or a system chooser with a link built from an uploaded watermark image.
 * mapHelper must exist before the views and observers that draw on it, and the map SDK's lifecycle
 * is forwarded from the activity's own callbacks.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.finalteam.toolsfinal.DateUtils
import coil.compose.rememberImagePainter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RoutesBriefDataResponse
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBinding
import com.melnevel.globalapp.databinding.ShareRoadWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.activity.ExportRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.PointOfInterestingDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RidingAssistancePointAdapter
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceAscendDescendAddressView
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel.RouteDetailIntent.BrowseOtherPeopleRoadBooks
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail
import com.melnevel.globalapp.devicemodule.uic.AltMarkerView
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.mvi.core.observeState
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import com.melnevel.ui.dialog.IgsCommonShareDialog
import com.melnevel.ui.layout.IgsCommonTitleBar
import java.io.File
import java.util.Date
import java.util.Locale
import kotlin.collections.mapOf
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 全局常量 Composable 实例
private val shareIconLambda: @Composable () -> Unit = {
    Image(
        painterResource(R.mipmap.ic_share_2),
        contentDescription = null,
    )
}

private val menuIconLambda: @Composable () -> Unit = {
    Image(
        painterResource(R.mipmap.icon_menu),
        contentDescription = null,
    )
}

/**
 * A composable that draws nothing, for slots that take content but should show none.
 */
private val emptyLambda: @Composable () -> Unit = {}

/**
 * Implements MapEventsCallback so the map reports clicks and camera moves here; of those callbacks
 * only onMapClick acts, by opening the full map screen.
 */
@SuppressLint("CheckResult", "Lifecycle", "NotifyDataSetChanged")
class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(),
    MapEventsCallback {
    /**
     * Touch position at the last ACTION_DOWN on the altitude chart; each ACTION_MOVE compares
     * against it to decide whether the drag is horizontal or vertical.
     */
    private var mLastX = 0f

    private var mLastY = 0f

    /**
     * Set by editRoadBookResultLauncher when an edit returns data; while true, the detail observer
     * posts list-refresh events for this route on each detail update.
     */
    internal var isEditRouteBookSuccess: Boolean = false

    /**
     * Created in onCreate before initView and the observers run, because drawing the track, the
     * markers and the chart selection all go through mapHelper.mapInterface.
     */
    lateinit var mapHelper: MapHelper

    // 标题
    private var title by mutableStateOf("")

    /**
     * Assigned only by initPop, which the detail observer calls on each detail update, so each
     * update replaces the menu with one built for the current ownership and build settings.
     */
    lateinit var popupWindow: PopupWindow

    val binding: ActivityPlanningRouteDetailBinding by lazy {
        ActivityPlanningRouteDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Handed to the RecyclerView in initRecyclerView and refilled with setNewData whenever a
     * detail arrives.
     */
    private val assistancePointAdapter by lazy {
        AssistancePointAdapterFactory()
    }

    /**
     * Offscreen layout for the share image, inflated on first use in uploadWatermarkImageToOSS;
     * LazyThreadSafetyMode.NONE skips locking, and it is only touched from that method's
     * main-thread coroutine, never inside its IO blocks.
     */
    private val shareRoadWatermarkImageBinding: ShareRoadWatermarkImageBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ShareRoadWatermarkImageBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        const val COLLECT_STATUS = "collect_status"

        const val ROUTE_ID = "ROUTE_ID"

        /**
         * Result code onBackClicked returns along with collect_status; it is this class's own 200,
         * not Activity.RESULT_OK.
         */
        const val RESULT_OK = 200

        const val RESULT_DELETE = 105

        /**
         * Opens the detail for rideId under the ROUTE_ID key, the same key onCreate and
         * onNewIntent read back.
         */
        fun start(activity: Activity, rideId: Int) {
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java)
            intent.putExtra(
                ROUTE_ID, rideId
            )
            activity.startActivity(intent)
        }
    }

    // 按比例计算海拔，使用`Math.rint`四舍五入后转换为字符串，英制单位下换算为英尺
    private fun convertAlt(progress: Double, maxAlt: Int, minAlt: Int): String {
        // Maps progress 0..1 linearly between minAlt and maxAlt: max 500, min 100 and progress 0.5
        // give 300, shown as "300" in metric and as rint(300 × 3.281 = 984.3) = "984" in imperial.
        return if (mUnitTypeLength == UnitType.Metric) {
            (Math.rint(((maxAlt - minAlt) * progress + minAlt))).toInt().toString()
        } else
            (Math.rint(((maxAlt - minAlt) * progress + minAlt) * 3.281)).toInt().toString()
    }

    private fun convertAltUnit() = if (mUnitTypeLength == UnitType.Metric) "m" else "ft"

    /**
     * The branch depends on maxDistance, not on the scaled value, so a 5000 m route at progress
     * 0.1 is still in km: 500 / 1000 = 0.5 goes through roundToNearestHalf and %.2f. At or under
     * 1000 m the scaled value is rounded to whole metres, 800 × 0.5 = "400m", or to feet, 800 ×
     * 0.5 × 3.281 = 1312.4 → "1312ft".
     */
    private fun convertDistance(progress: Double, maxDistance: Long, useUnit: Boolean): String {
        return if (mUnitTypeLength == UnitType.Metric) {
            if (maxDistance > 1000L) {
                String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    CommonUtils.roundToNearestHalf((maxDistance * progress) / 1000)
                ) + "${
                    if (useUnit) {
                        "km"
                    } else {
                        ""
                    }
                }"
            } else
                "${Math.rint(maxDistance * progress).toInt()}${
                    if (useUnit) {
                        "m"
                    } else {
                        ""
                    }
                }"
        } else {
            if (maxDistance > 1000L) {
                String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    CommonUtils.roundToNearestHalf((maxDistance * progress) / 1000 * 0.621)
                ) + "${
                    if (useUnit) {
                        "mile"
                    } else {
                        ""
                    }
                }"
            } else
                "${Math.rint(maxDistance * progress * 3.281).toInt()}${
                    if (useUnit) {
                        "ft"
                    } else {
                        ""
                    }
                }"
        }
    }

    /**
     * 返回与 convertDistance() 规则一致的距离单位
     */
    private fun convertDistanceUnit(maxDistance: Long): String {
        // Exactly 1000 falls into the m/ft branch, matching the strict > 1000 test in
        // convertDistance.
        return if (mUnitTypeLength == UnitType.Metric) {
            if (maxDistance > 1000L) {
                "km"
            } else {
                "m"
            }
        } else {
            if (maxDistance > 1000L) {
                "mile"
            } else {
                "ft"
            }
        }
    }

    /**
     * 编辑路书完成
     */
    private val editRoadBookResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            // 有数据返回
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without an Intent is ignored, leaving the flag and the route ID
                // unchanged.
                val data: Intent? = result.data
                data?.let {
                    isEditRouteBookSuccess = true
                    // The route ID is taken from the editor's result rather than kept, falling
                    // back to 0 when the extra is absent.
                    val id = it.getIntExtra(ROUTE_ID, 0)
                    LogUtils.e("路书编辑完成-> id = $id")
                    viewModel.routeID = id
                    // Re-requests the detail with that ID; when it arrives, the observer sees
                    // isEditRouteBookSuccess and posts the refresh events.
                    getDetailData()


                }

            }
        }

    /**
     * 添加POI
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {

                LogUtils.e("POI添加完成")
                // Runs RouteDetailResultSender in a lifecycleScope coroutine, so the work is tied
                // to this activity's lifecycle.
                lifecycleScope.launch {

                    RouteDetailResultSender(this@PlanningRouteDetailActivity).send()
                }


            }
        }

    /**
     * Created on the first press of either send button and reused by both.
     */
    private val sendRoutePlanHelper: SendRoutePlanHelper by lazy {
        SendRoutePlanHelper(this)
    }

    /**
     * Builds the elevation chart from vertices in route order: x is Distance in metres, as the
     * /1000 km labels assume; y is altitude already converted to mUnitTypeHeight; indexLatLngMap
     * links each x back to a map position for the selection marker.
     */
    internal fun drawAltLineChart(elevationData: List<Vertice>) {


        // Copies each vertex with Alt replaced by ValueUnitConverter.getAltitudeInteger for the
        // height unit, so the y values and the left-axis labels share that unit.
        val data = elevationData.map {
            Vertice(
                it.Index,
                it.Distance,
                ValueUnitConverter.getAltitudeInteger(it.Alt, mUnitTypeHeight).toDouble(),
                it.Lat,
                it.Lng
            )
        }

        // Keyed by the Float x value; vertices with the same Distance overwrite each other, so the
        // last one wins when a highlight is looked up.
        val indexLatLngMap = mutableMapOf<Float, Location>()
        val drawable = ContextCompat.getDrawable(this, R.drawable.chart_altitude_fill_drawable)
        val lineColor = ContextCompat.getColor(this, R.color.altitude_line_color)
        val lineChart = binding.altChartView

        binding.altChartViewLayout.isVisible = true
        lineChart.isVisible = true
        // Decides on each move who gets the gesture: |dx| > |dy| stops the parent from
        // intercepting so the chart can drag, otherwise the parent may scroll. Example: dx 30, dy
        // 10 counts as horizontal.
        lineChart.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastX = event.x
                    mLastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x - mLastX
                    val moveY = event.y - mLastY

                    if (abs(moveX) > abs(moveY)) {
                        // 水平滑动，交给图表处理
                        lineChart.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 垂直滑动，交给父控件处理
                        lineChart.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the chart's own touch handling still receive every event.
            false
        }

        // map runs eagerly, so indexLatLngMap is filled as a side effect before the data set is
        // built.
        val lineEntry = data.map {
            indexLatLngMap[it.Distance.toFloat()] = Location(it.Lat, it.Lng)
            Entry(it.Distance.toFloat(), it.Alt.toFloat())
        }

        val dataSet = LineDataSet(lineEntry, "")
        dataSet.setFillDrawable(drawable)
        dataSet.fillAlpha = 255
        dataSet.setDrawFilled(true)
        //去掉点的中心定点
        dataSet.setDrawCircleHole(false)
        //不绘制数据点圆圈
        dataSet.setDrawCircles(false)

        //不画矩形边框
        lineChart.setDrawBorders(false)
        //不绘制数据值文本
        dataSet.setDrawValues(false)

        //不显示高亮指示器
        dataSet.setDrawHighlightIndicators(false)
        //不绘制水平高亮指示线
        dataSet.setDrawHorizontalHighlightIndicator(false)
        //绘制垂直高亮指示线
        dataSet.setDrawVerticalHighlightIndicator(true)
        dataSet.highLightColor = ContextCompat.getColor(this, R.color.altitude_line_color)
        //虚线
        dataSet.enableDashedHighlightLine(12f, 5f, 0f)

        // Cubic Bézier with a low intensity softens the profile while staying close to the sampled
        // points.
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.cubicIntensity = 0.05f
        dataSet.color = lineColor
        dataSet.lineWidth = 0f
        lineChart.data = LineData(dataSet)
        lineChart.setNoDataText("")
        lineChart.setDrawGridBackground(false)
        lineChart.setPinchZoom(false)
        lineChart.setTouchEnabled(true)
        // The marker view receives the same height unit the y values were converted to.
        val markerView = AltMarkerView(this, R.layout.marker_view,mUnitTypeHeight)
        markerView.chartView = lineChart
        lineChart.marker = markerView

        //拖拽
        lineChart.isDragEnabled = true
        //缩放
        lineChart.setScaleEnabled(false)

        //X轴
        lineChart.xAxis.apply {
            isEnabled = true
            labelCount = 5
            textColor = Color.parseColor("#ff7c7c7c")
            textSize = 10f
            //去掉虚线
            disableGridDashedLine()
            setDrawAxisLine(true)
            axisLineColor = Color.parseColor("#1F000000")
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Blank at x = 0; otherwise metres become km, 12500 → "12.50", or miles, 12500
                    // / 1000 × 0.621 = 7.7625 → "7.76".
                    if (value == 0f) return ""

                    //英里 1km = 0.621mile
                    return if (mUnitTypeLength == UnitType.Metric) {
                        String.format(Locale.ENGLISH, "%.2f", value / 1000)
                    } else {
                        String.format(Locale.ENGLISH, "%.2f", value / 1000 * 0.621)
                    }
                }
            }
        }

        //左边Y轴
        lineChart.axisLeft.apply {
            isEnabled = true
            // 设置Y轴标签数量
            run {
                // Three labels, not forced, so the chart may choose rounder steps.
                setLabelCount(3, false)
                // Pins the axis to the data range only when it spans at least 2 units (for example
                // 120 to 180), so the fill has no empty band; flatter data keeps the automatic
                // range. The casts and reads are wrapped so a failure only logs.
                kotlin.runCatching {
                    LogUtils.d("data.yMax = ${(lineChart.data as LineData).yMax}  data.yMin = ${(lineChart.data as LineData).yMin}")
                    //设置最大最小值，避免留一片空白
                    if ((lineChart.data as LineData).yMax - (lineChart.data as LineData).yMin >= 2) {
                        axisMinimum = (lineChart.data as LineData).yMin
                        axisMaximum = (lineChart.data as LineData).yMax
                    }
                }.onFailure {
                    LogUtils.d("axisLeft setLabelCount error : ${it.stackTraceToString()}")
                }
            }

            textColor = Color.parseColor("#ff7c7c7c")
            textSize = 10f
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@PlanningRouteDetailActivity, R.color.new_gray)
            setDrawAxisLine(false)

            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    // Labels only append the unit, because the numbers are already in
                    // mUnitTypeHeight: 152.4 shows as "152m".
                    return if (mUnitTypeHeight == UnitType.Metric) {
                        String.format(Locale.ENGLISH, "%.0f", value) + "m"
                    } else {
                        // Values are already in feet: a value of 328 shows as "328ft".
                        String.format(Locale.ENGLISH, "%.0f", value) + "ft"
                    }
                }
            }
        }

        //右边Y轴
        lineChart.axisRight.apply {
            isEnabled = false
        }

        //折线图例 标签 设置
        lineChart.legend.apply {
            // Besides hiding the legend, this block turns off double-tap zoom, clears the
            // description and installs the selection listener.
            isEnabled = false

            lineChart.isDoubleTapToZoomEnabled = false

            // 去掉描述
        lineChart.description.text = ""

            //获取焦点对应的高亮回调
            lineChart.onChartValueSelectedListener =
                object : OnChartValueSelectedListener {

                    // Handle of the single map marker that follows the chart highlight; null until
                    // the first selection that has a known location.
                    var selectMarker : Any? = null

                    // Removes the marker when the highlight is cleared, so the next selection adds
                    // a new one.
                    override fun onNothingSelected() {
                        selectMarker?.let {
                            mapHelper.mapInterface.removeMarker(it)
                            selectMarker = null
                        }
                    }

                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        LogUtils.e("Entry.x = ${e?.x}")

                        // Looks up the tapped x in indexLatLngMap and converts it with encrypt
                        // like the other points drawn on the map; null if that x has no entry.
                        val location : Location? = e?.let { entry ->
                            indexLatLngMap[entry.x]
                        }?.run {
                            Location(this.latitude, this.longitude).encrypt(mapHelper.mapInterface)
                        }
                        // The first selection adds the marker from alt_mark and later ones move
                        // it. With a null location nothing is added, so the next selection tries
                        // again.
                        if (selectMarker == null) {
                            val icon = BitmapFactory.decodeResource(lineChart.context.resources, R.mipmap.alt_mark)
                            selectMarker = location?.let {
                                mapHelper.mapInterface.addMarker(it, icon)
                            }
                        }else location?.let {
                            mapHelper.mapInterface.moveMarker(selectMarker!!, it)
                        }
                    }
                }

        }
        lineChart.invalidate()
        // Unit caption drawn in the chart's bottom-right corner, following mUnitTypeLength like
        // the x-axis formatter.
        binding.altMask.setContent {
            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                Text(text = run {
                    if (mUnitTypeLength == UnitType.Metric) "km" else "mile"
                }, fontSize = 10.sp, color = androidx.compose.ui.graphics.Color(0xFF7C7C7C))
            }
        }
    }

    fun isTitleBarOverlay() = true

    private val contentView by lazy { binding.nsContainer }

    /**
     * Backed by the Compose state title, so writing it recomposes whatever reads title, such as
     * the detail info row.
     */
    var titleBarText: String
        get() = title
        set(value) {
            title = value
        }

    val isShowTitleBar = false

    fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * 画线
     *
     */
    private fun drawLine() {
        // Does nothing until a detail is loaded, and also when routeInfo.tracks is null; in that
        // case the assistance points are not drawn either.
        viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->

            routeDetailV2.routeInfo.tracks?.map {
                Location(
                    it.latitude,
                    it.longitute,
                )
            }?.also {
                LogUtils.d("地图绘制路书轨迹线 locations = $it")
                // Each track point is converted with encrypt(mapInterface) before drawing; the raw
                // list is only logged.
                it.map {
                    it.encrypt(mapHelper.mapInterface)
                }.also {
                    // Clearing markers and the line first keeps repeated detail updates from
                    // stacking copies, and it has to happen before the assistance points below are
                    // added, or they would be wiped too.
                    mapHelper.mapInterface.removeAllMarkers()
                    mapHelper.mapInterface.deleteLine()
                    mapHelper.draw(it, imgId = R.mipmap.map_arror)
                }

                // Numbers the points from 1 in list order, the same numbering the detail observer
                // gives the list adapter.
                val cyclingAssistancePointList =
                    routeDetailV2.roadBookAuxiliaryPoint.mapIndexed { index, cyclingAssistancePoint ->
                        cyclingAssistancePoint.copy(index = index + 1)
                    }

                // 绘制坐标点
                cyclingAssistancePointList.also {
                    drawingBikeAssistPointsOnTheMap(it)
                }
            }
        }
    }

    /**
     * 绘制骑行车辅助点到地图
     */
    private fun drawingBikeAssistPointsOnTheMap(cyclingAssistancePointList: List<AuxiliaryPoint>) {
        cyclingAssistancePointList.forEach { assistPoint ->
            // 标记点示例
            val markerRadius = SizeUtils.dp2px(20f) // 标记点半径
            // Icon edge is 1.3 × 20 dp in pixels, for example 60 px × 1.3 = 78 px at density 3.
            val markerRadiusInt = (markerRadius * 1.3).toInt()

            // typeMap: <图标资源id, 名称字符串id>
            val originalBitmapId = typeMap[assistPoint.auxiliaryPointType]?.first ?: R.mipmap.waypoint_point
            // Types missing from typeMap fall back to the waypoint icon, and the name lookup below
            // then yields an empty string.
            val originalBitmap = BitmapFactory.decodeResource(applicationContext.resources, originalBitmapId)

            // 将 Bitmap 的最大边界设置为 markerRadius 的倍数
            val bitmap = Bitmap.createScaledBitmap(originalBitmap, markerRadiusInt, markerRadiusInt, false)

            // 创建一个新的 Bitmap
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height * 2, Bitmap.Config.ARGB_8888)

            // 在新的 Bitmap 上绘制原始的 Bitmap
            val canvas = Canvas(newBitmap)
            // The canvas is twice the icon's height and the icon fills only the top half, so the
            // visible icon sits above the bitmap's horizontal centre line.
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val assistPointTypeName = typeMap[assistPoint.auxiliaryPointType]?.let { getString(it.second) } ?: ""

            val location = Location(assistPoint.latitude, assistPoint.longitude, assistPointTypeName)

            mapHelper.mapInterface.addMarker(
                location.encrypt(mapHelper.mapInterface),
                newBitmap,
                iconSize = 1.0
            )
        }
    }

    /**
     * Sends GetRouteDetail and, for someone else's route, BrowseOtherPeopleRoadBooks on the view
     * model's channel in that order; results come back through viewStates, not as a return value.
     * Called from onCreate, from onNewIntent and after an edit.
     */
    fun getDetailData() {
        lifecycleScope.launch {
            viewModel.routeDetailChannel.send(GetRouteDetail(viewModel.routeID))
            if (!viewModel.isSelf) {
                viewModel.routeDetailChannel.send(BrowseOtherPeopleRoadBooks)
            }
        }
    }

    /**
     * 获取路书分享的访问地址
     */
    suspend fun getRouteShareUrl(): RoutesBriefDataResponse? = runCatching {
        // Any exception from creating the service or from the call yields null instead of
        // propagating.
        NewApiService.create().getRouteShareInfo(viewModel.routeID).data
    }.getOrNull()

    private fun initListener() {
        // Both send buttons act only once a detail is loaded and pass the same converted summary:
        // totalAscent is truncated, 123.9 → 123, and avgSlope × 1000 is rounded, 0.0426 → 42.6 →
        // 43.
        binding.tvUseLine.setOnClickListener {
            viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->
                roadBookDetailsLogEvent(19)
                sendRoutePlanHelper.useRoute(
                    roadId = routeDetailV2.summary.roadId,
                    fileName = routeDetailV2.summary.title,
                    distance = routeDetailV2.summary.distance,
                    totalAscent = routeDetailV2.summary.totalAscent?.toInt(),
                    avgSlope = routeDetailV2.summary.avgSlope?.times(1000)?.roundToInt(),
                    dialogComposeView = binding.dialogComposeView
                )
            }
        }
        // Same inputs as tvUseLine, handed to sendRouteToDevice instead of useRoute.
        binding.tvSendLineFile.setOnClickListener {
            viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->
                roadBookDetailsLogEvent(20)
                val distance = routeDetailV2.summary.distance
                val totalAscent = routeDetailV2.summary.totalAscent?.toInt()
                val avgSlope = routeDetailV2.summary.avgSlope?.times(1000)?.roundToInt()
                LogUtils.e("test-------> distance = $distance, totalAscent = $totalAscent, avgSlope = $avgSlope")
                sendRoutePlanHelper.sendRouteToDevice(
                    roadId = routeDetailV2.summary.roadId,
                    fileName = routeDetailV2.summary.title,
                    distance = distance,
                    totalAscent = totalAscent,
                    avgSlope = avgSlope,
                    dialogComposeView = binding.dialogComposeView
                )
            }
        }
        binding.llFeedback.setOnClickListener {
            UserFeedbackActivity.start(this,viewModel.routeID,
                pageType = 1, questionType = 4)
        }

        //点击重点说明
        binding.tvHighlyInfoDescription.setOnClickListener {
            lifecycleScope.launch {
                openSystemDescriptionsWeb()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initPop() {
        // Inflated with a null parent because the view goes into a PopupWindow, not into the
        // activity layout.
        @SuppressLint("InflateParams") val contentView = LayoutInflater.from(this)
            .inflate(R.layout.pop_route_detail_menu, null)
        val tvEdit = contentView.findViewById<TextView>(R.id.tvEdit)
        val tvPoi = contentView.findViewById<TextView>(R.id.tvPoi)
        val tvExport = contentView.findViewById<TextView>(R.id.tvExport)
        val tvDelete = contentView.findViewById<TextView>(R.id.tvDelete)
        val tvCorrectTrack = contentView.findViewById<TextView>(R.id.tvCorrectTrack)
        val tvRename = contentView.findViewById<TextView>(R.id.tvRename)

        // For other people's routes, only copy and reverse remain visible among the items wired up
        // here.
        if (!viewModel.isSelf){
            tvEdit.visibility = View.GONE
            tvExport.visibility = View.GONE
            tvPoi.visibility = View.GONE
            tvDelete.visibility = View.GONE
            tvCorrectTrack.visibility = View.GONE
            tvRename.visibility = View.GONE
        }

        // Track correction is also hidden in the global build, whoever owns the route.
        if(Util.isGlobal()){
            tvCorrectTrack.visibility = View.GONE
        }
        // Passes the map provider name that matches the build, Mapbox for global and GaoDeAMap
        // otherwise; the result comes back through editRoadBookResultLauncher.
        tvEdit.setOnClickListener { //跳转至编辑路书
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(21)
            val routeDetailV2 = viewModel.viewStates.value?.routeDetailV2
            routeDetailV2?.let {
                val roadId = it.summary.roadId
                editRoadBookResultLauncher.launch(
                    PlanningRouteActivity.getIntent(this, roadId,if (Util.isGlobal()){
                        "Mapbox"
                    }else{
                        "GaoDeAMap"
                    })
                )
            }
        }
        // Seeds the edit dialog from the summary, using 0 for a missing status or exercise type
        // and an empty description; RoadBookEditListener receives both the activity and the
        // dialog.
        tvRename.setOnClickListener {
            popupWindow?.dismiss()
            val summary =  viewModel.viewStates.value?.routeDetailV2?.summary
            summary?.apply {
                EditRoadBookBottomDialog.newInstance(status ?: 0,exerciseType?:0,title,descr ?:"").apply {
                    listener = RoadBookEditListener(this@PlanningRouteDetailActivity, this@apply)
                    show(supportFragmentManager,null)
                }
            }
        }
        tvExport.setOnClickListener { //导出
            popupWindow?.dismiss()
            ExportRouteActivity.jump(this@PlanningRouteDetailActivity,viewModel.routeID)
        }
        // copyRoute returns a LiveData, and RouteCreatedPrompt observes it with the popup's
        // content view.
        contentView.findViewById<TextView>(R.id.tvCopy)
            .setOnClickListener { //复制
                popupWindow?.dismiss()
                roadBookDetailsLogEvent(18)
                viewModel.copyRoute().observe(this@PlanningRouteDetailActivity, RouteCreatedPrompt(this@PlanningRouteDetailActivity, contentView))
            }
        contentView.findViewById<TextView>(R.id.reverseRoute).apply {
            setOnClickListener {
                popupWindow?.dismiss()
                roadBookDetailsLogEvent(40)
                viewModel.routesReversal().observe(this@PlanningRouteDetailActivity,  ReversalCreatedPrompt(this@PlanningRouteDetailActivity, contentView))
            }
        }


        // Opens the POI screen with the route's metadata, where title is the activity's current
        // title state rather than a fresh read of the summary; its result comes back through
        // myActivityLauncher.
        tvPoi.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(24)
            val detail = (viewModel.viewStates.value ?: PlanningRouteDetailViewModel.RouteDetailUiState()).routeDetailV2
            detail?.let {
                LogUtils.e("RouteDetail = $it")
                val intent = Intent(
                    this@PlanningRouteDetailActivity,
                    PointOfInterestingDetailActivity::class.java
                )
                intent.putExtra("roadId", viewModel.routeID)
                intent.putExtra("isSelf", viewModel.isSelf)
                intent.putExtra("title", title)
                intent.putExtra("description", it.summary.descr ?: "")
                intent.putExtra("createTime", it.summary.createTime)
                intent.putExtra("fileType", "cnx")
                // Counts as collected only when isCollect is exactly 1.
                intent.putExtra("IS_COLLECTED_KEY",it.summary.isCollect == 1)
                intent.putExtra("IS_FROM_SHARE",false)
                myActivityLauncher.launch(intent)
            }

        }

        tvCorrectTrack.setOnClickListener {
            popupWindow?.dismiss()
            TrackCorrectionActivity.jump(this,viewModel.routeID)
        }


        // Deletion runs only after the prompt is confirmed, through DeleteRouteAction.
        tvDelete.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(27)
            val title = getString(R.string.after_deleting_the_road_book)
            showPromptDialog(content = title, onConfirm = DeleteRouteAction(this@PlanningRouteDetailActivity))
        }

        // WRAP_CONTENT sizes the window to the inflated menu.
        popupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow!!.apply {
            // Focusable and outside-touchable let the popup react to touches outside its bounds
            // and take key events while it is shown.
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
        }
    }

    private fun initRecyclerView() {
        binding.rvRidingAssistancePoint.layoutManager = NoScrollLinearLayoutManager(this)
        binding.rvRidingAssistancePoint.adapter = assistancePointAdapter
    }

    private fun initView() {
        resetMapHeight()

        binding.titleCompose.setContent {
            IgsCommonTitleBar(
                titleComposable = { RouteHeader(this@PlanningRouteDetailActivity) },
                onNavigationClick = BackClickAction(this@PlanningRouteDetailActivity),
                actions = { TitleBarActions(this@PlanningRouteDetailActivity) },
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The map view comes from MapViewFactory, wrapped in AndroidView to sit inside Compose.
        binding.composeMapView.setContent {
            AndroidView(factory = MapViewFactory(this@PlanningRouteDetailActivity), modifier = Modifier.fillMaxSize())
        }

        binding.composeViewDetailInfo.setContent {
            // Observed as Compose state, so this block recomposes on each new view state; before
            // any state exists, an empty RouteDetailUiState is used.
            val uiState = viewModel.viewStates.observeAsState().value
                ?: PlanningRouteDetailViewModel.RouteDetailUiState()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val descript =
                    uiState.routeDetailV2?.routeInfo?.run { startPoint?.descr + " -- " + endPoint?.descr }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    val text = buildAnnotatedString {
                        appendInlineContent("exerciseType")
                        appendInlineContent("segmentsStatus")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.black),
                                fontSize = 16.sp
                            )
                        ) {
                            append("$title（$descript）")
                        }
                    }

                    // Each inline icon gets a 20 sp square only when its view-model flag is 0; any
                    // other value gives a 0 sp placeholder, so that icon takes no space before the
                    // title.
                    val inlineContent = mapOf(
                        "exerciseType" to InlineTextContent(
                            placeholder = Placeholder(
                                width = if (viewModel.exerciseType == 0) 20.sp else 0.sp,
                                height = if (viewModel.exerciseType == 0) 20.sp else 0.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            this@PlanningRouteDetailActivity.ExerciseTypeIcon(it)
                        }, "segmentsStatus" to InlineTextContent(
                            placeholder = Placeholder(
                                width = if (viewModel.segmentsStatus == 0) 20.sp else 0.sp,
                                height = if (viewModel.segmentsStatus == 0) 20.sp else 0.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            this@PlanningRouteDetailActivity.SegmentsStatusIcon(it)
                        })

                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 2.dp),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        inlineContent = inlineContent
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                DistanceAscendDescendAddressView(
                    distance = uiState.routeDetailV2?.summary?.distance ?: 0.0,
                    ascend = uiState.routeDetailV2?.summary?.totalAscent,
                    avgSlope = uiState.routeDetailV2?.summary?.avgSlope,
                    viewModel = viewModel,
                    context = this@PlanningRouteDetailActivity
                )
            }
        }
        binding.composeViewDetailDescription.setContent {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                val uiState = viewModel.viewStates.observeAsState().value
                    ?: PlanningRouteDetailViewModel.RouteDetailUiState()
                // Renders nothing when the description is null or blank; the View itself is hidden
                // by the viewStates observer at the end of initView.
                if (uiState.routeDetailV2?.summary?.descr.isNullOrBlank().not()) {
                    val description = uiState.routeDetailV2?.summary?.descr ?: ""
                    Column(Modifier.fillMaxWidth()) {
                        Text(
                            text = description,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                }
            }
        }

        binding.selfDetail.setContent {
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads the image at viewModel.avatar, which the detail observer fills.
                    val painter = rememberImagePainter(viewModel.avatar)
                    // Time of the last accepted tap, kept across recompositions; because it starts
                    // at 0, the first tap always passes.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true
                            ) {
                                // Ignore repeated taps within 800 ms
                                val now = System.currentTimeMillis()
                                // Taps at 1000 ms and 1500 ms: the second is dropped (500 ≤ 800);
                                // a tap at 1900 ms passes (900 > 800), since dropped taps do not
                                // move lastClickTime.
                                if (now - lastClickTime > 800) {
                                    lastClickTime = now
                                    personalCenterJumpAction(0, Ref.LongRef())()
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = viewModel.userName,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = viewModel.date,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                Spacer(modifier = Modifier.width(24.dp))

                // City chip: accent red text over the same red at 12% alpha.
                Text(
                    text = viewModel.city,
                    modifier = Modifier
                        .background(
                            color = androidx.compose.ui.graphics.Color(0XFFFF3C1F).copy(alpha = 0.12f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 3.5.dp),
                    color = androidx.compose.ui.graphics.Color(0XFFFF3C1F),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )

            }
        }

        // Collapses the description View when the text is null or blank so it leaves no gap; the
        // Compose content only hides the text itself.
        viewModel.viewStates.observe(this) {
            val description = viewModel.viewStates.value?.routeDetailV2?.summary?.descr
            binding.composeViewDetailDescription.visibility = if (description.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        initRecyclerView()
    }

    /**
     * Returns true, after a toast, when the route is visible to friends only, and callers then
     * abort sharing; the message's [] placeholder is replaced by the road_book1 string.
     */
    private fun isFriendPublic(): Boolean {
        return if (viewModel.isFriendPublic()) {
            val string = getString(R.string.some_visible_only_friends_cannot_be_shared)
            val string1 = getString(R.string.road_book1)
            ToastUtils.showShort(string.replace("[]", string1))
            true
        } else {
            false
        }
    }

    /**
     * 是否是自己发布的路线
     */
    private fun isSelfRoad(currRoadMemberID: Int): Boolean {
        // A route is the user's own when its memberId equals mUserIdentity.userId.
        return currRoadMemberID == mUserIdentity.userId
    }

    // 跳转到地图界面
    private fun jumpToMapActivity() {
        PlanningRouteMapActivity.jump(this) {
            it.putExtra("ROUTE_ID", viewModel.routeID)
        }
    }

    /**
     * Wires three inputs: errorState collected in lifecycleScope, the routeDetailV2 slice of
     * viewStates, and isNetworkError.
     */
    private fun liveDateObserver() {

        lifecycleScope.launch {
            viewModel.errorState.collect(routeDetailResponseCollector())
        }

        // A null detail is ignored, so the loading view stays until real data arrives.
        viewModel.viewStates.observeState(
            this,
            PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
        ) { routeDetailV2 ->
            if (routeDetailV2 == null) return@observeState
            LogUtils.d("observeState-- 详情数据 routeDetailV2 = $routeDetailV2")

            //数据请求成功，显示主界面内容
            binding.nsContainer.visibility = View.VISIBLE
            // Rebuilt on each detail so the menu's visible items reflect the current
            // viewModel.isSelf.
            initPop()

            // After an edit, both route lists are told about this route: my-routes gets the new
            // title, region, ascent and slope for that item, and the collected list gets the ID
            // with false.
            if (isEditRouteBookSuccess) {

                //修改了我发布的路线。需要发送刷新我的创建，收藏的路线列表事件，刷新对应的item
                RefreshMyRoadListEvent.post(
                    viewModel.routeID,
                    routeName = routeDetailV2.summary.title,
                    region = routeDetailV2.summary.region,
                    totalAscent = routeDetailV2.summary.totalAscent,
                    slope = routeDetailV2.summary.avgSlope,
                    operate = RefreshMyRoadListEvent.Companion.Operate.RefreshItem
                )

                RefreshCollectedRoadListEvent.post(
                    viewModel.routeID,
                    false
                )
            }

            //根据是否是自己发布的路线，显示不一样的按钮
            if (isSelfRoad(routeDetailV2.summary.memberId)) {
                // Own routes show the feedback entry and a flat button bar; other routes hide it
                // and raise the bar by 12 dp.
                binding.llFeedback.visibility = View.VISIBLE
                binding.llButton.elevation = 0f
            } else {
                binding.llFeedback.visibility = View.GONE
                binding.llButton.elevation = SizeUtils.dp2px(12F).toFloat()
            }

            // 路线标题
            setTitleText(routeDetailV2.summary.title)

            // 用户头像
            viewModel.avatar = routeDetailV2.summary.avatar ?: ""

            // 用户昵称
            viewModel.userName = routeDetailV2.summary.nickName ?: ""

            // 上传时间
            viewModel.date = DateUtils.format(
                Date(routeDetailV2.summary.createTimestamp), "yyyy/MM/dd"
            )

            // 狗牌信息
            viewModel.isRecommend = routeDetailV2.summary.officialAuthentication

            val isSourceType1 = routeDetailV2.summary.sourceType == 1

            // 城市
            viewModel.city = routeDetailV2.summary.region ?: ""


            if (isSourceType1) {
                viewModel.isSelf
            }

            // 线路轨迹信息
            routeDetailV2.routeInfo.tracks?.asSequence()
                ?.filter { it.alt <= 8848 && it.alt > -3500 }
                ?.toList()?.let {
                    // Tracks are first filtered to altitudes above -3500 and at most 8848; the
                    // chart is drawn only if something remains and at least one altitude is
                    // non-zero, so an all-zero track gets no chart and hasHeightChart keeps its
                    // earlier value.
                    if (it.isNotEmpty() && it.any { it.alt != 0.0 }) {
                        viewModel.hasHeightChart = true

                        lifecycleScope.launch {
                            drawAltLineChartFromTracks(it)
                        }
                    }
                }


            //骑行助手
            val roadBookAuxiliaryPoint = routeDetailV2.roadBookAuxiliaryPoint
            // Numbered from 1, the same numbering drawLine applies to the points it places on the
            // map.
            val driverList = roadBookAuxiliaryPoint.mapIndexed { i, assistancePoint ->
                assistancePoint.copy(index = i + 1)
            }

            assistancePointAdapter.setNewData(driverList)
            // The section header is hidden when the route has no assistance points.
            if (driverList.isEmpty()) {
                binding.llRidingAssistancePointText.visibility = View.GONE
            } else {
                binding.llRidingAssistancePointText.visibility = View.VISIBLE
            }

            // Redraws the track and markers each time a detail arrives, after the list is filled.
            drawLine()

            //显示界面内容
            binding.llContent.visibility = View.VISIBLE
            // Hiding loadingView also turns off the no-network screen below, which appears only
            // while loadingView is visible.
            binding.loadingView.visibility = View.GONE


        }

        // A network error shows the retry content only before the first detail has loaded; later
        // errors leave the current content alone.
        viewModel.isNetworkError.observe(this, {
            //一些异常提示的界面显示和隐藏
            //暂时定为只有首次加载数据时，显示无网络的布局
            if (it == true && binding.loadingView.visibility == View.VISIBLE) {
                //显示空视图
                binding.flNoData.setContent {
                    //重新获取数据
                    PlanningRouteDetailNoNetworkContent(this@PlanningRouteDetailActivity).Content()
                }
            }
        })
    }

    /*
   使地图上的轨迹移动到底部距离上方区域的中点
    */
    private fun moveTheLineToTheMiddleOfTheMap() {
        // Fits the whole track into view with margins of 100, adding the bottom sheet's height
        // (capped at 370 dp, or 0 in full screen) to the top margin.
        LogUtils.d("viewModel.hasHeightChart = ${viewModel.hasHeightChart}  isFullScreen = ${viewModel.isFullScreen}    ${binding.llBottomSheet.height}")

        // At density 3, 370 dp is 1110 px, so a 1500 px sheet counts as 1110 and a 600 px sheet as
        // 600.
        var bottomHeight =
            if (binding.llBottomSheet.height > SizeUtils.dp2px(370F)) SizeUtils.dp2px(370F)
                .toDouble() else binding.llBottomSheet.height.toDouble()


        bottomHeight = if (viewModel.isFullScreen) {
            0.0
        } else {
            bottomHeight
        }

        // Returns early when no detail is loaded.
        val routeDetailV2 =
            viewModel.viewStates.value?.routeDetailV2 ?: return
        routeDetailV2.routeInfo.tracks?.asSequence()
            ?.map { Location(it.latitude, it.longitute) }
            ?.toList()
            ?.let {
                mapHelper.mapInterface.animateCameraToBound(
                        locations = it.map { it.encrypt(mapHelper.mapInterface) },
                        start = 100.0,
                        end = 100.0,
                        top = 100.0 + bottomHeight,
                        bottom = 100.0
                )
            }
    }

    private val titleState: MutableState<String> = mutableStateOf("")

    /**
     * Returns collect_status 1 when the view model reports the route as collected, else 0, with
     * the companion's RESULT_OK of 200, then closes.
     */
    internal fun onBackClicked() {
        val intent = Intent()
        intent.putExtra("collect_status", if (viewModel.isCollectedState) 1 else 0)
        setResult(PlanningRouteDetailActivity.RESULT_OK, intent)
        finish()
    }

    private fun resetMapHeight() {
        // 4:3 of the screen width, with the integer division done first: 1080 px gives 270 × 3 =
        // 810 px, and 1081 px also gives 810.
        val height = (ScreenUtils.getScreenWidth() / 4) * 3
        val layoutParams = binding.composeMapView.layoutParams
        layoutParams.height = height
        binding.composeMapView.layoutParams = layoutParams
    }

    internal fun roadBookDetailsLogEvent(type: Int) {
        viewModel.viewStates.value?.routeDetailV2?.summary
    }

    /**
     * Writes both title states; the Compose title and the POI screen extras read title.
     */
    private fun setTitleText(title: String) {
        titleState.value = title
        // the title bar reads `title` (titleBarText)
        this.title = title
    }

    /**
     * Sets isRequesting for the whole upload-and-request sequence and clears it on both success
     * and failure; if uploadWatermarkImageToOSS returns null, the share URL is still requested,
     * with a null image URL.
     */
    private fun shareRouteToMore() {
        viewModel.isRequesting.postValue(true)
        lifecycleScope.launch {
            runCatching {
                val url = uploadWatermarkImageToOSS()
                val result = NewApiService.create().getRouteShareUrl(viewModel.routeID, url)
                return@runCatching result.data
            }.onSuccess {
                val result = it
                LogUtils.d("uploadWatermarkImageToOSS  6  " + result)
                viewModel.isRequesting.postValue(false)
                // The returned data becomes plain text in a system share chooser.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, result)
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
                startActivity(shareIntent)
            }.onFailure {
                // Any failure in the upload or the request ends here with a generic network toast.
                LogUtils.d("uploadWatermarkImageToOSS onFailure " + it.stackTraceToString())
                val errorMsg = getString(R.string.network_anomalies_please_try_again_later)
                errorMsg.toast()
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    /**
     * 分享到好友
     */
    private fun shareToIGSFriends() {
        // Sending is handed to FriendsShareSender, which gets the dialog and the chosen friend's
        // name and member ID.
        val dialog = IGSFriendsShareBottomDialog.newInstance()
        dialog.listener = object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId")
                viewModel.isRequesting.postValue(true)
                lifecycleScope.launch {
                    FriendsShareSender(
                        memberId,
                        this@PlanningRouteDetailActivity,
                        dialog,
                        userName
                    ).send()
                }
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    internal fun showShareDialog() {
        // Private routes and friends-only routes stop here with a toast, before any dialog is
        // built.
        if (viewModel.isPrivate()) {
            val errorMsg = getString(R.string.some_is_private_cannot_be_shared)
            ToastUtils.showShort(errorMsg.replace("[]", getString(R.string.road_book1)))
            return
        }
        if (isFriendPublic()) {
            return
        }
        val shareToFriendsItem = Triple(
            getString(R.string.private_msg_friend), R.mipmap.ic_share_to_friends
        ) {
            roadBookDetailsLogEvent(15)
            shareToIGSFriends()
        }
        val weChatFriendsItem: Triple<String, Int, () -> Unit> = Triple(
            "微信好友",
            R.mipmap.ic_we_chat_friends
        ) {
            lifecycleScope.launch {
                WeChatFriendsShare(this@PlanningRouteDetailActivity).share()
            }
        }
        val weChatCircleItem: Triple<String, Int, () -> Unit> =
            Triple(getString(R.string.moments), R.mipmap.ic_we_chat_circle_of_friends) {
                lifecycleScope.launch {
                    WeChatCircleShare(this@PlanningRouteDetailActivity).share()
                }
            }
        val moreItem = Triple(getString(R.string.more), R.mipmap.icon_share_to_more) {
            shareRouteToMore()
        }
        // Items appear as friends, then the two WeChat entries only when Util.isCN(), then More.
        IgsCommonShareDialog.showCommonBottomShareDialog(
            supportFragmentManager,
            arrayListOf<Triple<String, Int, () -> Unit>>().apply {
                add(shareToFriendsItem)
                if (Util.isCN()) {
                    add(weChatFriendsItem)
                    add(weChatCircleItem)
                }
                add(moreItem)
            }
        )
    }

    /**
     * Opens url in WebFrameActivitySimple with no action bar and back enabled, titled with the
     * altitude specification string.
     */
    internal fun toWeb(url: String) {
        lifecycleScope.launch {
            loadingDialog.show()
            val settings = WebFrameSettings()
            LogUtils.d("常见问题详情URL = $url")
            settings.url = url
            settings.title = getString(R.string.altitude_information_specification)
            settings.noActionBar = true
            settings.backEnable = true
            val intent = Intent(
                this@PlanningRouteDetailActivity,
                WebFrameActivitySimple::class.java
            )
            intent.putExtra("settings", settings)
            loadingDialog.dismiss()
            startActivity(intent)
        }
    }

    override fun initViewModel(): PlanningRouteDetailViewModel {
        return ViewModelProvider(this).get(PlanningRouteDetailViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Order matters: the layout is set before views are used, routeID is read before tracking and
     * loading, mapHelper exists before initView builds the map view, and getDetailData runs last
     * so the observers are registered before results can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        roadBookDetailsLogEvent(41)
        // -1 when the extra is missing; that value is still used as the route ID for the request.
        viewModel.routeID = intent.getIntExtra("ROUTE_ID", -1)
        EventTracker.trackEvent(
            EventConstants.ROADBOOK_DETAILS_VIEW,
            EventProperties(roadBookId = viewModel.routeID)
        )
        PageSourceManager.clearPageSource()
        mapHelper = MapHelper(this, this)
        mapHelper.mapInterface.onCreate(savedInstanceState)
        mapHelper.init(marginTop = 150f)
        // Content stays invisible until the detail observer makes it visible.
        binding.nsContainer.visibility = View.INVISIBLE
        initView()
        liveDateObserver()
        initListener()
        getDetailData()
    }

    override fun onIndicatorPositionChanged(location: Location) {

    }

    override fun functionClick() {

    }

    /**
     * A tap anywhere on the small map opens the full map for the same route.
     */
    override fun onMapClick(location: Location) {
        Log.d("PlanningRouteDetailActivity", "onMapClick: ")
        jumpToMapActivity()

    }

    override fun onMapLongClick(location: Location) {
        Log.d("PlanningRouteDetailActivity", "onMapLongClick: ")
    }

    override fun onMarkerClick(marker: Any, location: Location) {

    }

    override fun onCameraMove(location: Location) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back key event acts; auto-repeats from a held key go to the default
            // handling.
            if (event?.repeatCount == 0) {
                onBackClicked()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Renders the offscreen share layout to a bitmap and uploads it, returning the upload's
     * result; null when no detail is loaded, when isRectangleWatermarkingThumbnail is set, or when
     * the view can't be rendered.
     */
    private suspend fun uploadWatermarkImageToOSS(): String? {
        LogUtils.d("uploadWatermarkImageToOSS  1")
        val uiState = viewModel.viewStates.value ?: return null
        val routeDetailV2 = uiState.routeDetailV2 ?: return null
        val summary = routeDetailV2.summary ?: return null
        LogUtils.d("uploadWatermarkImageToOSS  2  " + summary.isRectangleWatermarkingThumbnail)
        if (summary.isRectangleWatermarkingThumbnail) return null
        LogUtils.d("uploadWatermarkImageToOSS  3")
        if (Util.isOEM()) {
            //OEM 不显示logo
            shareRoadWatermarkImageBinding.ivLogo.visibility = View.GONE
        }
        val width = ScreenUtils.getScreenWidth()
        // The image uses a 1.91:1 width-to-height ratio: 1080 px wide gives 565 px tall.
        val height = (width / 1.91).toInt()
        shareRoadWatermarkImageBinding.ivRoad.apply {

            layoutParams = shareRoadWatermarkImageBinding.ivRoad.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
        shareRoadWatermarkImageBinding.apply {
            val typeface = FontUtil.getTypeface(this@PlanningRouteDetailActivity, "DIN-Medium.otf")
            arrayOf(
                tvRouteMileage, tvCumulativeClimb,
                tvCumulativeDecline
            ).forEach { it.typeface = typeface }
        }
        // Glide's blocking get() runs on the IO dispatcher; a failed load gives null, which leaves
        // ivRoad without a bitmap.
        val rectangleThumbnail = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(this@PlanningRouteDetailActivity).asBitmap().load(summary.rectangleThumbnail)
                    .submit().get()
            }.getOrNull()
        }
        shareRoadWatermarkImageBinding.ivRoad.setImageBitmap(rectangleThumbnail)
        LogUtils.d("uploadWatermarkImageToOSS  4  " + summary.rectangleThumbnail)
        // formatDistance2 and formatAltitude each return a value and a unit, split between the
        // number view and the unit view.
        summary.distance.run {
            val distanceSize: Pair<String, String> = CommonUtils.formatDistance2(this)
            shareRoadWatermarkImageBinding.tvRouteMileage.text = distanceSize.first
            //单位
            shareRoadWatermarkImageBinding.tvRouteMileageUnit.text = distanceSize.second
            shareRoadWatermarkImageBinding.tvTitleRouteMileage.text =
                getString(R.string.route_mileage)
        }
        // Climb and decline views are filled only when the summary has those values.
        summary.totalAscent?.let {
            val elevationSize = CommonUtils.formatAltitude(it)
            shareRoadWatermarkImageBinding.tvCumulativeClimb.text = elevationSize.first
            shareRoadWatermarkImageBinding.tvCumulativeClimbUnit.text = elevationSize.second

            shareRoadWatermarkImageBinding.tvTitleCumulativeClimb.text =
                getString(R.string.cumulative_climb)
        }
        summary.totalDecline?.let {
            val elevationSize = CommonUtils.formatAltitude(it)
            shareRoadWatermarkImageBinding.tvCumulativeDecline.text = elevationSize.first
            shareRoadWatermarkImageBinding.tvCumulativeDeclineUnit.text = elevationSize.second
            shareRoadWatermarkImageBinding.tvTitleCumulativeDecline.text =
                getString(R.string.cumulative_decline)
        }
        val bitmap = CommonUtils.viewToBitmap(shareRoadWatermarkImageBinding.root) ?: return null
        // The upload itself runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            WatermarkImageUploader(bitmap).upload()
        }
    }

    /**
     * Reuses this instance for a new route: the ID from the new Intent (-1 if absent) replaces the
     * old one and the detail is requested again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let {
            viewModel.routeID = it.getIntExtra("ROUTE_ID", -1)
        }
        getDetailData()
    }

    /**
     * The map SDK's view needs each activity lifecycle callback; these overrides pass them on
     * after the superclass.
     */
    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()

    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.mapInterface.onSaveInstanceState(outState)
    }
}
