/*
 * Replays a recorded activity as an animated map track and a line chart, and can screen-record the
 * replay for saving or sharing. Track points and chart data come from DynamicTrackViewModel
 * through the observers set up in onCreate. DynamicTrackMapHelper owns the map view and the moving
 * point. While the chart's phaseX animation runs from 0 to 1, the playback position is compared
 * with the precomputed proportions for maximum speed and altitude, so each maximum shows a sliding
 * tip and a map marker once per playback. The flags in the view model are reset by playSportsTrack
 * so that a replay shows them again.
 */
package com.melnevel.globalapp.dynamic

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import coil.load

import com.amap.api.maps.model.Marker
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.blankj.utilcode.util.BarUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.custom.CustomPaceMarkerView
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityDynamicTrackBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.yc.statusbar.bar.StateAppBar

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DynamicTrackActivity : BaseActivity<DynamicTrackViewModel>() {

    /**
     * Obtained in onCreate; prepareRecorder needs it to build the screen-capture intent, and does
     * nothing while it is null.
     */
    private var mMediaProjectionManager: MediaProjectionManager? = null
    /**
     * Created on first access, which is the getCacheData call in onCreate; it shares this
     * activity's view model, so the map and the chart read the same track data.
     */
    val mapHelper: DynamicTrackMapHelper by lazy {
        DynamicTrackMapHelper(this,viewModel)
    }
    /**
     * These hold the markers added for each maximum so that resetMarkers can set their rotation
     * back to 0 when playback completes; each stays null until its maximum has been reached in a
     * playback.
     */
    private var speedMarker: Marker? = null
    private var heartMarker: Marker? = null
    private var heightMarker: Marker? = null

    lateinit var binding: ActivityDynamicTrackBinding
    /**
     * Read as the locationList index where the maximum-altitude marker is placed when the chart
     * animation passes maxHeightProportion.
     */
    internal var mAltitudeIndex = 0
    /**
     * Moving point overlay that stopAndRestartMarket pauses together with the chart animator when
     * a maximum is reached.
     */
    internal var mMarket: MovingPointOverlay? = null
    private val REQUEST_CODE = 1
    /**
     * Read as the locationList index where the maximum-speed marker is placed.
     */
    internal var mSpeedIndex = 0
    /**
     * The running phaseX animator of the chart. doComplete and onDestroy set it to null, so later
     * calls to stopAndRestartMarket only pause the moving point.
     */
    private var mAnimatorX: ObjectAnimator? = null



    /**
     * 最高速度占全部比例
     */
    private var maxSpeedProportion = 0f
    /**
     * 最高海拔占全部比例
     */
    private var maxHeightProportion = 0f

    private fun addMapViewToLayout() {
        // The gpsCoordinatePoints observer can fire more than once, and this guard keeps a second
        // map view from being added and initialised again.
        if (binding.mapContainer.childCount > 0) {
            return
        }
        binding.mapContainer.addView(mapHelper.mapInterface.getView(), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
        mapHelper.initMapView()
    }

    /**
     * Uses a 1-based position over the point count, so the proportion reaches 1.0 for the last
     * point. Example: maxSpeedIndex 49 and 200 points give 50/200 = 0.25, and the speed tip
     * appears once the animation reaches a quarter. The list must not be empty, because BigDecimal
     * division by zero throws ArithmeticException.
     */
    private fun calculateMaxSpeedProportion() {
        // 以最大速度在运动轨迹数据点中的第一个为准，计算它在全部点中占的比例
        maxSpeedProportion = BigDecimal(viewModel.maxSpeedIndex + 1).divide(BigDecimal(viewModel.allSpeedPointList.size),8,
            RoundingMode.HALF_UP).toFloat()
        LogUtils.d(" 最大速度占全部比例 ====== $maxSpeedProportion， maxSpeedIndex = ${viewModel.maxSpeedIndex} , allSpeedPointList size = ${viewModel.allSpeedPointList.size}")

    }

    internal fun centerInMap(index: Int) {
        mapHelper.centerInMap(index)
    }

    /**
     * Second step of the recording flow, reached from onActivityResult after the user allows
     * screen capture. It makes sure the storage and media-image permissions are held before
     * startRecorder is called, and passes the capture result code and data through unchanged.
     */
    private fun checkPermission(resultCode: Int, data: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When either permission is missing, both are requested together. The recorder starts
            // only if every requested permission is granted; a partial grant or a denial shows the
            // same warning toast.
            if (!XXPermissions.isGranted(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES)) {
                XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // 申请多个权限
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            if (all) {
                                // needDelay is true only on this path, where a permission dialog
                                // has just been shown; the already-granted branch below uses the
                                // default false.
                                startRecorder(resultCode,data,true)
                            } else {
                                this@DynamicTrackActivity.toast(getString(R.string.warn_enable_permission))
                            }
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            this@DynamicTrackActivity.toast(getString(R.string.warn_enable_permission))
                        }
                    })
            } else {
                startRecorder(resultCode, data)
            }
        }
    }

    /**
     * 米/秒 转时间/公里
     */
    internal fun convertSpeedToPace(speedMetersPerSecond: Double, isMetric: Boolean): Double {
        // 按公制或英制换算配速
        val distance = if (isMetric) 1000.0 else 1609.34
        // Returns the seconds needed to cover one kilometre or one mile. Example: 4 m/s metric
        // gives 1000 / 4 = 250 s. A speed of 0 gives Infinity, because this is floating-point
        // division.
        return distance / speedMetersPerSecond
    }

    /**
     * Called when a playback ends. Rotation of the max markers and of the map go back to 0 first,
     * then the final view state is applied. Recording is stopped only after a 150 ms delay, and
     * then the download and replay buttons are shown again.
     */
    internal fun doComplete(binding: ActivityDynamicTrackBinding, needRecord: Boolean) {
        lifecycleScope.launch {
            // Undoes the -90 degree rotation given to each max marker when it was added, matching
            // the map being rotated back to 0 on the next line.
            resetMarkers()
            resetMap(0f)
            //切换主线程
            withContext(Dispatchers.Main) {
                doCompleteUpdate(this@DynamicTrackActivity, binding, needRecord)
            }
            // Delay for 150 milliseconds
            delay(150)
            if (needRecord) {
                stopRecorder()
            }
            if (needRecord) {
                binding.llDownload.visibility = View.VISIBLE
                binding.llReplay.visibility = View.VISIBLE
            }
            // Passing the last index makes sure the maximum heart-rate tip and marker appear even
            // if playback ended before that point was checked; setMaxPoints itself skips them when
            // the flag is already set.
            viewModel.locationList?.let {
                setMaxPoints(it.size - 1)
            }
            // Dropping the animator here means later calls to stopAndRestartMarket no longer pause
            // or resume a finished chart animation.
            mAnimatorX = null
        }
    }

    /**
     * Builds the line chart from the view model's current chart points and, when duration is above
     * 0, animates it over duration seconds while revealing the speed and altitude maxima. Example:
     * duration 15 gives a 15000 ms linear animation. With no points the chart is hidden and
     * nothing else runs. initChart passes 0, so that call only draws the chart statically.
     */
    internal fun drawAltitudeChart(
        view: LineChart,
        background: Drawable?,
        lineColor: Int,
        duration: Int
    ) {
        val entries = viewModel.getCurrentChartPointList()
        if (entries.isNotEmpty()) {
            view.visibility = View.VISIBLE

            // 判断用户选择的单位
            // 跑步显示海拔而是配速
            val isUseMetricPace =  viewModel.isRunningOrWalkSport()
            LogUtils.d("是否是配速 isPace = $isUseMetricPace")
            view.setMinOffset(0f)
            // Each point is a pair, with the first value as x and the second as y.
            val lineDataSet = LineDataSet(entries.map { Entry(it.first.toFloat(), it.second.toFloat()) }, "")
            //设置图表的背景
            lineDataSet.setFillDrawable(background)
            lineDataSet.setFillAlpha(255)
            // The pace axis is inverted below, so filling to the axis maximum shades the area
            // under the drawn line, just as filling to the minimum does for a normal speed axis.
            val fillFormatter =
                if (isUseMetricPace)
                    IFillFormatter { _, _ -> view.axisLeft.axisMaximum }
                else
                    IFillFormatter { _, _ -> view.axisLeft.axisMinimum }
            lineDataSet.fillFormatter = fillFormatter
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.setDrawCircles(false)
            val lineDatas = LineData(lineDataSet)
            view.setDrawBorders(false)
            // 不要数字
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawVerticalHighlightIndicator(true)

            lineDataSet.setHighLightColor(lineColor)
            lineDataSet.enableDashedHighlightLine(12f, 5f, 0f)

            //设置折线的样式 圆滑
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            //设置平滑度，越大平滑度越高
            lineDataSet.setCubicIntensity(0.05f)
            lineDataSet.setColor(lineColor)


            view.setData(lineDatas)
            view.setNoDataText("")
            //设置边框
            view.setDrawBorders(false)
            //设置边框的宽度
            view.setBorderWidth(0f)
            view.setDrawGridBackground(false)
            //禁止缩放
            view.setPinchZoom(false)
            //设置是否可以触摸，如为false，不能拖动，缩放等
            view.setTouchEnabled(true)
            // Pace sports get the pace marker; other sports get a marker built with the current
            // speed unit.
            val markerView: MarkerView =
                if (isUseMetricPace) {
                    CustomPaceMarkerView(this, R.layout.custom_marker_view)
                } else {
                    MyMarkerView(this, R.layout.custom_marker_view,getSpeedUnit())
                }
            markerView.chartView = view // For bounds control
            view.marker = markerView // Set the marker to the chart

            view.isDragEnabled = true
            //不显示x轴
            view.xAxis.isEnabled = false

            //设置y轴的最小值，即让图表居中
            view.axisLeft.mAxisMinimum = getCharMinHeightForSpeed().toFloat()
            //不显示y轴
            view.axisLeft.isEnabled = false
            // Inverting puts faster (smaller) pace values higher on the chart.
            view.axisLeft.isInverted = isUseMetricPace
            if (isUseMetricPace) {
                val avgPace = viewModel.summaryCacheContent.value?.paceDetail?.avgPace?.toDouble() ?: 0.0
                // For pace, the visible range is set from the average pace. Example: an average of
                // 360 gives an axis from 90 to 720. This replaces the speed-based minimum set
                // above. An absent average gives 0 for both limits.
                view.axisLeft.setAxisMaximum(avgPace.toFloat() * 2)
                view.axisLeft.setAxisMinimum(avgPace.toFloat() * 0.25f)
            }
            //不显示右边的y轴
            view.axisRight.isEnabled = false
            //不显示下方说明
            view.legend.isEnabled = false
            // 禁止双击
            view.setDoubleTapToZoomEnabled(false)
            //setScaleEnabled(boolean enabled)方法仅能同时启用或禁用x轴或y轴上的缩放功能
            view.setScaleEnabled(false)
            //设置右下角的描述
            view.description.setText("")
            view.invalidate()

            // Both proportions must be computed before the animator starts, because the update
            // listener compares against them on every frame.
            extracted()

            calculateMaxSpeedProportion()
            if (duration > 0) {

                // Animating the chart animator's phaseX from 0 to 1 reveals the line from left to
                // right, and the same 0 to 1 value is used as the playback fraction for the
                // maximum checks.
                mAnimatorX = ObjectAnimator.ofFloat(view.animator, "phaseX", 0f, 1f)
                mAnimatorX?.run {
                    //设置插值器，就像匀速线性插值器这样
                    interpolator = Easing.Linear
                    //我们可以传递给 ValueAnimator 一个固定值作为播放时间，单位是毫秒
                    setDuration(1000 * duration.toLong())
                    addUpdateListener {
                        view.postInvalidate()
                        // The flag makes the altitude tip and marker appear only once per
                        // playback. The check uses a strict greater-than, so with a proportion of
                        // 0.25 it fires on the first frame past 0.25.
                        if (!viewModel.maxAltitudeFlag) {
                            if (it.animatedValue is Float) {
                                val value = (it.animatedValue as Float).compareTo(maxHeightProportion)
                                if (value > 0) {
                                    viewModel.maxAltitudeFlag = true
                                    showMaxAltitude(viewModel.getMMaxAltitude())
                                    // 计算最大海拔的点
                                    val avatar = BitmapFactory.decodeResource(resources, R.mipmap.max_latitude_arrow)
                                    // The marker is placed on the track point at mAltitudeIndex.
                                    // The double-bang throws if locationList is null.
                                    val marker = mapHelper.mapInterface.addMarker(
                                        viewModel.locationList?.get(mAltitudeIndex)!!,
                                        avatar,
                                        true,
                                        1.5, 0.5f, 1.0f
                                    )
                                    if (marker is Marker) {
                                        heightMarker = marker
                                        heightMarker?.rotateAngle = -90f
                                    }

                                    // Briefly freezes both the chart and the moving point so the
                                    // newly shown maximum can be seen.
                                    stopAndRestartMarket(mMarket)
                                }
                            }
                        }
                        //非跑步和步行时，最大速度大于0才显示最大速度
                        val haveSpeed = if (!viewModel.isRunningOrWalkSport()) viewModel.locationList?.get(viewModel.maxSpeedIndex)?.speed!! > 0 else true
                        val value = it.animatedValue as Float
                        LogUtils.d(" 最大速度的位置  ${maxSpeedProportion}  当前播放的比例  ${value}, compareTo ${(value.compareTo(maxSpeedProportion))}")
                        // Unlike the altitude check, this one uses greater-or-equal, so a
                        // proportion of exactly 1.0 still fires on the final frame.
                        if (!viewModel.maxSpeedFlag && value.compareTo(maxSpeedProportion) >= 0 && haveSpeed) {
                            viewModel.maxSpeedFlag = true
                            showMaxSpeed(viewModel.getMMaxSpeed())
                            // 计算最大速度的点
                            val avatar = BitmapFactory.decodeResource(resources, R.mipmap.max_speed_arrow)
                            val marker = mapHelper.mapInterface.addMarker(
                                viewModel.locationList?.get(mSpeedIndex)!!,
                                avatar,
                                true,
                                1.5, 0.5f, 1.0f
                            )
                            if (marker is Marker) {
                                speedMarker = marker
                                speedMarker?.rotateAngle = -90f
                            }
                            stopAndRestartMarket(mMarket)
                        }
                    }
                    start()
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the chart's space in the layout.
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * 计算最大高度占百分比
     */
    private fun extracted() {
        // 计算最大高度的位置
        maxHeightProportion = BigDecimal(viewModel.maxAltitudeIndex + 1).divide(BigDecimal(viewModel.allAltitudePointList.size),8,
                    RoundingMode.HALF_UP).toFloat()
        // Same formula as calculateMaxSpeedProportion, using the altitude index and point list; an
        // empty list throws in the same way.
        LogUtils.d(" 最大高度占全部比例 ====== $maxHeightProportion")
    }

    /**
     * The three tip views work as slots that are filled in a fixed order: altitudeTip first, then
     * heartTip, then speedTip, whichever maximum comes first. The show methods then repaint the
     * returned slot's text and icon. If the visibilities don't match one of these three fill
     * states, for example when all slots are already visible, this returns null and the caller
     * shows nothing.
     */
    private fun findTipsView(): LinearLayout? {
        val speed = binding.speedTip
        val altitude = binding.altitudeTip
        val heart = binding.heartTip
        if (speed.visibility == View.INVISIBLE && heart.visibility == View.INVISIBLE && altitude.visibility == View.INVISIBLE) {
            return altitude
        }
        if (speed.visibility == View.INVISIBLE && heart.visibility == View.INVISIBLE && altitude.visibility == View.VISIBLE) {
            return heart
        }
        return if (speed.visibility == View.INVISIBLE && heart.visibility == View.VISIBLE
            && altitude.visibility == View.VISIBLE
        ) {
            speed
        } else null
    }

    /**
     * Lowers the chart floor by one eighth of the altitude range so the lowest point does not sit
     * on the bottom edge. Example: min 100 and max 180 give 100 - 10 = 90.
     */
    private fun getCharMinHeight(): Double {
        var minHeight = viewModel.getMMinAltitude()
        minHeight -= Math.abs((viewModel.getMMaxAltitude() - viewModel.getMMinAltitude()) / 8)
        LogUtils.d(" chat min height $minHeight")
        return minHeight
    }

    /**
     * 速度的最小值
     */
    private fun getCharMinHeightForSpeed(): Double {
        // Same padding for speed. Example: min 2 and max 10 give 2 - 1 = 1.
        var minHeight = viewModel.getMMinSpeed()
        minHeight -= Math.abs((viewModel.getMMaxSpeed() - viewModel.getMMinSpeed()) / 8)
        LogUtils.d(" chat min speed $minHeight")
        return minHeight
    }

    /**
     * 初始化与配置图表
     */
    private fun initChart() {
        // The chart is drawn in white over a top-to-bottom gradient fill, with no animation
        // because the duration is 0.
        val background = ContextCompat.getDrawable(this, R.drawable.bg_white_gradient_top_to_bottom)
        val chartBackgroundColor = ContextCompat.getColor(this, R.color.white)
        drawAltitudeChart(binding.bgaltChart, background, chartBackgroundColor, 0)

    }

    /**
     * Runs each time the GPS points arrive, after the map line is drawn. findMaxAfterInList is
     * called before initChart, because drawing the chart reads the maximum indices straight away.
     */
    private fun initChartData(summaryInfo: RideActivityDescriptionBean?) {
        val rideDistance = summaryInfo?.rideDistance
        val distanceList = viewModel.distanceList
        val altitudeList = viewModel.altitudeList
        LogUtils.e("rideDistance = $rideDistance , distanceList size = ${distanceList.size} , altitudeList size = ${altitudeList.size}")
        //海拔坐标点集合
        val altitudeChartPointList = viewModel.getAltitudeChartPointList()

        //速度坐标点
        val speedChartPointList = viewModel.getSpeedChartPointList()
        viewModel.findMaxAfterInList()

        initChart()
        // The label switches between the pace curve and the speed curve to match the pace or speed
        // data the chart plots.
        binding.tvChartTip.text = if (viewModel.isRunningOrWalkSport()) "配速曲线" else "速度曲线"
    }

    /**
     * 图表无数据时不显示提示文字
     */
    private fun initChartView() {
        binding.altChart.setNoDataText("")

    }

    /**
     * 显示运动汇总数据
     */
    private fun initComplete(binding: ActivityDynamicTrackBinding) {
        // Requires non-empty distance and ride-time lists, since last() throws on an empty list.
        // It runs from the listInitComplete observer. Locale.ENGLISH keeps a dot as the decimal
        // separator whatever the device locale.
        binding.tvDistance.text = String.format(
            Locale.ENGLISH,
            "%.2f",
            ValueUnitConverter.getDistanceKm(
                viewModel.distanceList.last().toDouble(),
                mUnitTypeLength
            )
        )
        binding.tvDistUnit.text = lengthUnit()
        binding.tvMovingTime.text = DigitalDisplayUtil.secondToTime(viewModel.rideTimeList.last().toInt())
        val summaryInfo = viewModel.summaryCacheContent.value
        if (summaryInfo != null) {
            val totalAscent = summaryInfo.totalAscent
            // The value -65535 is shown as a dash placeholder instead of being formatted.
            if (totalAscent == -65535) {
                binding.tvTotalAscent.text = "--"
            } else {
                binding.tvTotalAscent.text = totalAscent.getAltitude()
            }
            binding.tvAscentUnit.text = getAltitudeUnit()
        }
        val exerciseType = viewModel.summaryCacheContent.value
        if (exerciseType != null) {
            // Cycling shows average speed, while running and walking show average pace, or a dash
            // when it is absent. Any other type leaves the value and unit empty.
            val activityExerciseType = ActivityExerciseType.findActivityExerciseTypeByValue(exerciseType.exerciseType)
            var speedPace =""
            if (activityExerciseType.isCycle()) {
                speedPace = exerciseType.avgSpeed.getSpeed() ?: ""
            } else if (activityExerciseType.isRun() || activityExerciseType.isWalk()) {
                val avgPace = exerciseType.paceDetail?.avgPace?.let { it.getPace() } ?: "--"
                speedPace = avgPace

            }
            binding.tvAvgSpd.text = speedPace

            binding.tvSpdUnit.text = if (activityExerciseType.isCycle()) getSpeedUnit() else if (activityExerciseType.isRun() || activityExerciseType.isWalk()) getPaceUnit() else ""
        }
        // Making the download button visible here enables the recording flow once the summary has
        // been drawn.
        binding.llDownload.visibility = View.VISIBLE
    }

    /**
     * Launches another installed app by its package name, adding NEW_TASK because the context
     * passed in may not be an activity. A toast is shown when the app is not installed.
     */
    private fun openWeChat(context: Context) {
        val pm = context.packageManager
        val launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm")

        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        } else {
            // 微信未安装，可以提供一个替代方案或通知用户
            Toast.makeText(context, "请安装微信应用", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openWechat() {

        // Both buttons hide the share panel that stopRecorder showed; only the confirm button goes
        // on to launch the app.
        showPromptDialog(content = "视频已保存至相册。打开微信-朋友圈，选择相册中的视频进行分享。",
            positiveButtonStr = "打开微信", negativeButtonStr = "知道了",
            onConfirm = {
                binding.llCnShare.visibility = View.GONE
                this@DynamicTrackActivity.openWeChat(this@DynamicTrackActivity)
            }, onCancel = {
            binding.llCnShare.visibility = View.GONE
        })

    }

     /**
      * Starts a playback. The three max flags are cleared so every maximum can appear again, the
      * download and replay buttons are hidden while playing, and the map is rotated 90 degrees
      * before playSportsTrackDelayed runs in the rotation callback.
      */
     internal fun playSportsTrack(needRecord: Boolean = false) {
        viewModel.maxAltitudeFlag = false
        viewModel.maxSpeedFlag = false
        viewModel.maxHeartRateFlag = false
        binding.llDownload.visibility = View.INVISIBLE
        if (binding.llPlay.visibility == View.VISIBLE) {
            binding.llPlay.visibility = View.INVISIBLE
        }
        binding.llReplay.visibility = View.INVISIBLE
        if (binding.llBottomContent.visibility != View.VISIBLE) {
            binding.llBottomContent.visibility = View.VISIBLE
        }
        setSpeedTitle()
        binding.ascentTitle.setText(R.string.altitude)

        val rideDistance = viewModel.summaryCacheContent.value?.rideDistance ?: 0
        // The first matching range wins, and ranges overlap at their edges. Example: 1000 m
        // matches 0..1000 and gives 15; 3000 m skips it and gives 11; 5000 m gives 11; 22000 m
        // gives 20; 30000 m gives 21. Anything above 200000, and any negative value, gives 29.
        val durationMinute = when {
            rideDistance in 0..1000 -> 15
            rideDistance in 1..5000 -> 11
            rideDistance in 5000..10000 -> 15
            rideDistance in 10000..20000 -> 18
            rideDistance in 20000..25000 -> 20
            rideDistance in 20000..50000 -> 21
            rideDistance in 50000..70000 -> 23
            rideDistance in 70000..100000 -> 25
            rideDistance in 100000..150000 -> 27
            rideDistance in 150000..200000 -> 29
            rideDistance in 200000..300000 -> 29
            else -> 29
        }



        // Playback is launched only after the map helper has finished rotating, so the track
        // animation starts on the rotated map.
        rotationMap(90f) {
            lifecycleScope.launch {
                playSportsTrackDelayed(this@DynamicTrackActivity, durationMinute, binding, needRecord)
            }
        }

    }

    /**
     * First step of the recording flow. The system screen-capture consent screen answers in
     * onActivityResult under REQUEST_CODE.
     */
    private fun prepareRecorder() {
        val captureIntent = mMediaProjectionManager?.createScreenCaptureIntent()
        if (captureIntent != null) {
            LogUtils.e("startRecorder 111")

            startActivityForResult(captureIntent, REQUEST_CODE)
        }
    }

    private fun resetChartHeight() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight2(this)
        val chartHeight = BaseTools.dp2px(this, 100F)
        val layoutParams = binding.frChart.layoutParams
        // The chart frame is 100 dp plus the status bar height, because the status bar is
        // translucent and the frame extends under it.
        layoutParams.height = chartHeight + statusBarHeight
        binding.frChart.layoutParams = layoutParams
    }

    private fun resetMap(angle: Float) {
        mapHelper.resetMap(angle)
    }

    /**
     * resetMarkers() 是将指针的旋转角度重置为0度
     *
     * rotateAngle 是一个表示旋转角度的属性，单位是度。
     */
    private fun resetMarkers() {
        heartMarker?.rotateAngle = 0f
        speedMarker?.rotateAngle = 0f
        heightMarker?.rotateAngle = 0f

    }

    /**
     * Hides all three tip slots, which returns findTipsView to its first fill state so the next
     * playback starts with altitudeTip.
     */
    private fun resetMaxViewState() {
        binding.speedTip.visibility = View.INVISIBLE
        binding.altitudeTip.visibility = View.INVISIBLE
        binding.heartTip.visibility = View.INVISIBLE

    }

    private fun rotationMap(angle: Float, callBack: () -> Unit) {
        mapHelper.rotationMap(angle, callBack)
    }

    private fun saveVideo() {
        toast("已保存到相册")
    }

    /**
     * Global builds use a satellite-streets style URI; other builds use a local satellite style
     * file pair through the satellite-specific setter.
     */
    private fun setMapStyle() {
        if (Util.isGlobal()) {
            val mapStyleBean = MapStyleBean(
                "mapbox://styles/mapbox/satellite-streets-v11",
                null, "Satellite Streets", R.mipmap.ic_map_style_satellit
            )

            mapHelper.setMapStyle(mapStyleBean)
        } else {
            val mapStyleBean = MapStyleBean(
                "amap_standard_style.data",
                "amap_standard_style_extra.data", "卫星", R.mipmap.ic_amap_satellite
            )

            mapHelper.setSatelliteMapStyle(mapStyleBean)
        }
    }

    /**
     * repeat is the current playback point index. The heart-rate maximum is revealed once that
     * index reaches maxHeartRateIndex. The flag is set only after a positive heart rate is found,
     * so a track without heart data is checked again on each call and never shows the tip.
     */
    internal fun setMaxPoints(repeat: Int, market: MovingPointOverlay? = null) {
        if (!viewModel.maxHeartRateFlag && repeat >= viewModel.maxHeartRateIndex) {
            // 最大心率
            val maxHeartRate = viewModel.locationList?.get(viewModel.maxHeartRateIndex)?.heartRate
            // The double-bang throws when locationList or that entry is null.
            if (maxHeartRate!! <= 0) {
                return
            }
            val valueIndex = viewModel.locationList?.get(repeat)?.heartRate
            val maxValue = viewModel.locationList?.get(viewModel.maxHeartRateIndex)?.heartRate
            LogUtils.d(" ==== max heart index $repeat  index value  $valueIndex  max value $maxValue")
            // Set before the tip and marker are shown, so only one call per playback adds the
            // heart marker.
            viewModel.maxHeartRateFlag  = true
            //到达此处点显示最大心率
            showMaxHeart(viewModel.locationList?.get(viewModel.maxHeartRateIndex)?.heartRate.toString())
            stopAndRestartMarket(market)
            // 计算最大心率的点
            val avatar = BitmapFactory.decodeResource(resources, R.mipmap.max_heart_arrow)
            // The heart marker is rotated -90 degrees like the others, to match the map rotated 90
            // degrees during playback; resetMarkers reverses it.
            val marker = mapHelper.mapInterface.addMarker(
                viewModel.locationList?.get(viewModel.maxHeartRateIndex)!!,
                avatar,
                true,
                1.5, 0.5f, 1.0f
            )
            if (marker is Marker) {
                heartMarker = marker
                heartMarker?.rotateAngle = -90f
            }
        }
    }

     /**
      * Cycling and any unrecognised type show the current-speed title; running and walking show
      * the current-pace title.
      */
     internal fun setSpeedTitle() {

         val activityExerciseType = ActivityExerciseType.findActivityExerciseTypeByValue(viewModel.exerciseType)
         binding.speedTitle.text = if (activityExerciseType.isCycle()) "当前速度" else if (activityExerciseType.isRun() || activityExerciseType.isWalk()) "当前配速" else  "当前速度"

    }

    /**
     * 显示最大高度
     */
    private fun showMaxAltitude(altitude: Double? = null) {
        LogUtils.d(" DynamicTrack showMaxAltitude ")
        // The tip slides in from 120 dp to the right of its resting translation over 500 ms.
        val distance = BaseTools.dp2px(this, 120f).toFloat()
        val tipsView = findTipsView()
        tipsView?.let {
            it.visibility = View.VISIBLE
            // The resting position is read before the animation starts, so repeated shows always
            // return the slot to the same place.
            val originalTranslateX = it.translationX
            for (i in 0 until it.childCount) {
                val childAt = it.getChildAt(i)
                if (childAt is TextView) {
                    childAt.text = altitude?.let { "${ValueUnitConverter.getAltitudeInteger(
                        it,
                        mUnitTypeHeight
                    )} ${
                        ValueUnitConverter.getUnitAltitude(0.0, mUnitTypeHeight)
                    }" }
                } else if (childAt is ImageView) {
                    val layoutParams = childAt.layoutParams
                    layoutParams.width = BaseTools.dp2px(this, 20F)
                    layoutParams.height = BaseTools.dp2px(this, 13F)
                    childAt.setBackgroundResource(R.mipmap.max_latitude)
                }
            }
            // The resting translation is captured before the loop, so the slide ends where the
            // view started.
            val animator = ObjectAnimator.ofFloat(
                it, "translationX", distance, originalTranslateX
            )
            animator.duration = 500
            animator.start()
        }
    }

    /**
     * 显示最大心率
     */
    private fun showMaxHeart(heart: String? = null) {
        LogUtils.d(" DynamicTrack showMaxHeart ")
        val distance = BaseTools.dp2px(this, 120f).toFloat()
        val tipsView = findTipsView()
        tipsView?.let {
            val originalTranslateX = it.translationX
            it.visibility = View.VISIBLE
            for (i in 0 until it.childCount) {
                val childAt = it.getChildAt(i)
                if (childAt is TextView) {
                    childAt.text = "$heart bpm"
                } else if (childAt is ImageView) {
                    val layoutParams = childAt.layoutParams

                    layoutParams.width = BaseTools.dp2px(this, 20F)
                    layoutParams.height = BaseTools.dp2px(this, 18F)
                    childAt.setBackgroundResource(R.mipmap.max_heart)
                }
            }
            val animator = ObjectAnimator.ofFloat(it, "translationX", distance, originalTranslateX)
            animator.duration = 500
            animator.start()
        }
    }

    /**
     * 显示速度
     */
    private fun showMaxSpeed(maxSpeed: Double? = null) {
        // A null maxSpeed still makes the slot visible and animates it, but leaves its old text
        // and icon.
        val content = if (maxSpeed != null) maxSpeed.getSpeed() else null
        LogUtils.d(" DynamicTrack showMaxSpeed ==== value = $maxSpeed $content")
        val tipsView = findTipsView()
        tipsView?.let {
            it.visibility = View.VISIBLE
            val distance = BaseTools.dp2px(this, 120f).toFloat()
            val originalTranslateX = it.translationX
            if (maxSpeed != null) {
                for (i in 0 until it.childCount) {
                    val childAt = it.getChildAt(i)
                    if (childAt is TextView) {
                        val activityExerciseType =
                            ActivityExerciseType.findActivityExerciseTypeByValue(
                                viewModel.exerciseType
                            )

                        // For running and walking, the tip shows the smallest avgPace in paceList,
                        // which is the fastest pace, rather than maxSpeed. Entries without avgPace
                        // are skipped.
                        childAt.text = if (activityExerciseType.isRun() || activityExerciseType.isWalk()) {
                                //最大配速的位置，是最小值
                                val minPace = viewModel.paceList.filter { pace -> pace.avgPace != null }.minByOrNull { pace -> pace.avgPace ?: 0 }

                                // The smallest avgPace is the fastest pace. For other sports,
                                // maxSpeed is shown with one decimal and the speed unit.
                                val hasPace = minPace?.avgPace?.let { it.getPace() }
                                "${hasPace} ${getPaceUnit()}" } else "${String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                maxSpeed
                            )} ${speedUnit()}"
                    } else if (childAt is ImageView) {
                        val layoutParams = childAt.layoutParams

                        layoutParams.width = BaseTools.dp2px(this, 20F)
                        layoutParams.height = BaseTools.dp2px(this, 20F)
                        childAt.setBackgroundResource(R.mipmap.max_speed)
                        childAt.setLayoutParams(layoutParams)
                    }
                }
            }
            val animator =
                ObjectAnimator.ofFloat(it, "translationX", distance, originalTranslateX)
            animator.duration = 500
            animator.start()
        }
    }

    //开始录屏
    private fun startRecorder(resultCode: Int, data: Intent?,needDelay: Boolean = false) {
        // Runs the top-level startRecorder in lifecycleScope, so it is cancelled if the activity
        // is destroyed.
        LogUtils.e("允许录屏2")

        //使用协程处理延迟
        lifecycleScope.launch {
            startRecorder(this@DynamicTrackActivity, needDelay, resultCode, data)
        }
    }
    /**
     * 暂停动画与指针移动，500毫秒后恢复
     */
    private fun stopAndRestartMarket(market: MovingPointOverlay?) {
        // Each call pauses the chart animator and the moving point, then resumes both after 500
        // ms. When mAnimatorX or market is null, only the other one is paused.
        lifecycleScope.launch {
            mAnimatorX?.pause()
            market?.stopMove()
            kotlinx.coroutines.delay(500)
            mAnimatorX?.resume()
            market?.startSmoothMove()
        }
    }

    //停止录屏
    private fun stopRecorder() {
        // Shows the share panel and stops ScreenRecordService. The save and share handlers are
        // assigned again on every call, which replaces the previous listeners.
        binding.llCnShare.visibility = View.VISIBLE
        stopService(Intent(this, ScreenRecordService::class.java))
        binding.llSave.setOnClickListener {
            binding.llCnShare.visibility = View.GONE
            saveVideo()
        }
        binding.llMoments.setOnClickListener {
            openWechat()
        }
        binding.llWeChatFriends.setOnClickListener {
            openWechat()
        }

    }

    private fun titleBarSetTopMargin(top: Int) {
        // The cast requires llTitle's parent to be a LinearLayout. The top margin is the status
        // bar height, which keeps the title below the translucent status bar.
        val params = binding.llTitle.layoutParams as LinearLayout.LayoutParams
        params.topMargin = top
        binding.llTitle.setLayoutParams(params)
    }

    /**
     * RIDE_ID is the extra key written by jump and read in onCreate.
     */
    companion object {
        private const val RIDE_ID = "ride_id"

        @JvmStatic
        fun jump(yourActivity: Activity, rideId: Int) {
            // Callers pass the ride to replay; onCreate falls back to -1 when the extra is
            // missing.
            val intent = Intent(yourActivity, DynamicTrackActivity::class.java).apply {
                putExtra(RIDE_ID, rideId)
            }
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Backed by the activity's ViewModelProvider, so the same view model outlives configuration
     * changes.
     */
    override fun initViewModel(): DynamicTrackViewModel {
        return viewModels<DynamicTrackViewModel>().value
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a granted capture continues to the permission check; a cancelled capture only logs.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            LogUtils.e("允许录屏1")

            checkPermission(resultCode, data)
        } else {
            LogUtils.e("拒绝录屏1")
        }

    }

    /**
     * Overrides the BaseActivity hooks to return false for both Bluetooth errors and device
     * timeouts.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before the download button can start recording.
        mMediaProjectionManager =
            getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // Hides the navigation bar in immersive mode for a full-screen replay.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_track)
        //1. 获取activity id
        viewModel.rideId = intent.getIntExtra(RIDE_ID, -1)
        // Loads the cached ride, which then arrives through the LiveData observers below. The
        // mapHelper is created here on first access.
        viewModel.getCacheData(mapHelper.mapInterface)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(false, this)
        titleBarSetTopMargin(BarUtils.getStatusBarHeight())
        CommonUtils.transparentNavigationBar(window)

        // Fired when the view model's lists are ready. The summary values are filled in and the
        // play button appears; playback cannot start before this.
        viewModel.listInitComplete.observe(this) {
            if (it) {
                if (binding.llBottomContent.visibility != View.VISIBLE) {
                    binding.llBottomContent.visibility = View.VISIBLE
                }
                initComplete(binding)
                binding.llPlay.visibility = View.VISIBLE
            }
        }
        mapHelper.onCreate(savedInstanceState)
        // Registering mapHelper as a lifecycle observer lets it follow the activity lifecycle, in
        // addition to the explicit onPause, onResume and onDestroy calls below.
        lifecycle.addObserver(mapHelper)
        resetChartHeight()
        initChartView()
        viewModel.summaryCacheContent.observe(this) {
            setSpeedTitle()
            viewModel.isRequesting.postValue(false)
            // isRequesting is cleared even for a null summary, so a loading indicator driven by it
            // ends either way.
            if (it == null) {
                return@observe
            }
            binding.ifvAvatar.load(it.memberImg)
            binding.tvNickname.text = it.memberName
            binding.tvRidingTime.text =
                DigitalDisplayUtil.getDisplayDate(this@DynamicTrackActivity, it.startTime)
            // The city is the first space-separated word of the title. split always returns at
            // least one element, so index 0 exists even for an empty title.
            val split = it.title.split(" ")
            val cityName = split[0]

            binding.tvCity.text = cityName

        }

        // Empty emissions are ignored. Otherwise the map is added once, styled, given the points,
        // the track line is drawn and the chart is built.
        viewModel.gpsCoordinatePoints.observe(this) {
            if (it.isEmpty()) {
                return@observe
            }
            viewModel.isRequesting.postValue(false)
            addMapViewToLayout()
            setMapStyle()
            mapHelper.trackGpsPoints = it
            mapHelper.showActivityTrackLine()
            initChartData(viewModel.summaryCacheContent.value)
        }
        binding.llBack.setOnClickListener { finish() }
        // Starts the capture-consent flow and clears any visible max tips before the recorded
        // playback.
        binding.llDownload.setOnClickListener {
            //开始录屏
            prepareRecorder()
            resetMaxViewState()

        }

        binding.ivPlay.setOnClickListener {  //播放轨迹点
            playSportsTrack()
        }
        // resetMaxViewState runs after playSportsTrack has only launched its work, so the tips are
        // cleared before the new playback can reveal any.
        binding.ivReplay.setOnClickListener {
            playSportsTrack()
            resetMaxViewState()
        }

    }


    override fun onDestroy() {
        // Stops ScreenRecordService on every destroy, whether or not a recording was running.
        stopRecorder()
        // Playback is cancelled before super.onDestroy so the map helper stops moving the point
        // while the activity is still intact.
        mapHelper.cancelTrackPlayback()
        super.onDestroy()
        // Cancelling the chart animator stops its update listener from adding markers after the
        // map is destroyed.
        mAnimatorX?.cancel()
        mAnimatorX = null
        mapHelper.onDestroy(this)

    }

    /**
     * Forwards pause and resume to the map helper so the map view follows the activity.
     */
    override fun onPause() {
        super.onPause()
        mapHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        mapHelper.onResume(this)
    }



}
