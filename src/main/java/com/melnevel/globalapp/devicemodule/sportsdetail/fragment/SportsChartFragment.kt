/*
 * Builds the chart cards of a sport detail screen from a ride's track data and the summary held by
 * SportsDetailViewModel. Each time the track LiveData emits, the list of ChartInfo cards is
 * cleared and refilled by builders chosen by sport type, and then a RecyclerView adapter is
 * created over that same list. Most builders pair a data series with an x axis (elapsed time for
 * indoor activities, distance otherwise). They drop points through DataHandleUtil, pad the first
 * and last x, remove points past the ride distance, and append a card only when points remain.
 * Zone, power curve and training status cards reuse lists or values from the summary instead.
 * onCreate must run before any builder, because it assigns the lateinit view model that the lazy
 * indoor flag and every builder read.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.HighlightParameter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.PeakPowerBean
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.UpAndDownSlopeZoomBean
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.ZoomBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentSportsChartBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ChartInfoAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DataHandleUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.UtilsBigDecimal
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Can only be hosted by SportsDetailActivity, because onCreate casts the activity to that type and
 * any other host throws ClassCastException. Cards appear on screen in the order the builders
 * append them to chartInfoList.
 */
class SportsChartFragment : Fragment() {
    /**
     * Inflated once per fragment instance on first use, so every onCreateView call on this
     * instance returns the same root view.
     */
    private val binding: FragmentSportsChartBinding by lazy {
        FragmentSportsChartBinding.inflate(layoutInflater)
    }
    /**
     * All three start as Metric and are replaced in onCreate with the activity's settings. Length
     * and height go to the adapter, height also converts altitude values, and temperature converts
     * temperature values.
     */
    private var unitTypeLength: UnitType = UnitType.Metric
    private var unitTypeHeight: UnitType = UnitType.Metric
    private var unitTemperature: UnitType = UnitType.Metric

    /**
     * Created again on every initRecyclerView call; it stays null until the first call has run.
     */
    private var chartInfoAdapter: ChartInfoAdapter? = null

    /**
     * Set to true at the end of the coroutine in initRecyclerView; this class never sets it back
     * to false.
     */
    var isLoaded = false

    /**
     * The adapter receives this list object itself, not a copy. The builders only append to it,
     * and the observer clears it before each rebuild.
     */
    val chartInfoList: MutableList<ChartInfo> = mutableListOf()

    /**
     * Holds the isIndoorSport() result from the view model, computed on first read. It makes every
     * builder use time rather than distance as the x axis, and it turns off the ride-distance
     * trim. It reads the lateinit view model, so it must first be read after onCreate. Mode NONE
     * adds no locking around that first computation.
     */
    private val isIndoorCycling by lazy(LazyThreadSafetyMode.NONE) {
        sportsDetailViewModel.isIndoorSport()
    }

    /**
     * Returns the cached flag; the first read of the lazy value is what queries the view model.
     */
    internal fun isIndoorCycling() = isIndoorCycling

    /** Builds the charts of the ride's track again (each time the chart tab is entered). */
    fun loadData() {
        // Passes the track data that the LiveData holds at this moment to ChartDataRefresher. This
        // runs in a coroutine tied to the fragment lifecycle, not the view lifecycle.
        lifecycleScope.launch {
            ChartDataRefresher(this@SportsChartFragment, sportsDetailViewModel.trackDataBean.value).refresh()
        }
    }

    /**
     * showHighlight uses this view as its highlight target and shows nothing while it is null.
     */
    internal var speedItemView: View? = null

    /**
     * The height setup runs before the observer is registered. The observer needs
     * viewLifecycleOwner, which exists only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        liveDataObserver()
    }

    private fun initView() {
        // Sets the bar view's height to 56 dp, converted to pixels by SizeUtils. Assigning
        // layoutParams again makes the view request a new layout.
        binding.viewStatusBarAndTitleBar.layoutParams =
            binding.viewStatusBarAndTitleBar.layoutParams.apply {
                height =
                    SizeUtils.dp2px(56f)
            }
    }

    /**
     * Assigned in onCreate from the activity's initViewModel(). Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportsDetailViewModel: SportsDetailViewModel

    /**
     * Ignores inflater and container and returns the root of the lazily inflated binding; the
     * first call is what triggers inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    /**
     * Runs before onCreateView and onViewCreated, so the unit types and the view model are ready
     * before the observer and the builders use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        unitTypeLength = (activity as SportsDetailActivity).mUnitTypeLength
        unitTypeHeight = (activity as SportsDetailActivity).mUnitTypeHeight
        unitTemperature = (activity as SportsDetailActivity).mUnitTemperature
    }

    private fun liveDataObserver() {
        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed, and a new
        // view registers a fresh observer. Each emission rebuilds every card from scratch.
        sportsDetailViewModel.trackDataBean.observe(viewLifecycleOwner) { trackDataBean ->
            if (sportsDetailViewModel.rideActivitySummary.value == null) {
                // Without a summary nothing is built. Several builders read max and average values
                // from the summary with !!, and those reads would throw on a null summary.
                return@observe
            }

            lifecycleScope.launch {
                // Cleared first so the cards from an earlier emission do not stay in front of the
                // new ones.
                chartInfoList.clear()
                // Cycling is tested before running or walking, so an activity that matches both
                // gets the ride set. Any other sport gets only heart-rate cards.
                when {
                    sportsDetailViewModel.isCyclingSport() -> setRideChartData(trackDataBean)
                    sportsDetailViewModel.isRunningOrWalkSport() -> setRunOrWalkChartData(trackDataBean)
                    else -> setOtherSportChartData(trackDataBean)
                }
                // Hides the spinner and shows the content area before the new adapter is attached.
                isShowLoading(false)
                // Creates a new adapter over the refilled list each time instead of reusing the
                // old one.
                initRecyclerView()
            }
        }
    }

    /**
     *  加载UI RecyclerView
     */
    internal fun initRecyclerView() {
        lifecycleScope.launch {
            // View.setOnScrollChangeListener exists only from API 23, so on older versions no
            // scroll event is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This flag is local to one call, so event 72 is logged at most once per
                // initRecyclerView call. A later call replaces the listener and starts again with
                // a false flag.
                var isLoggedIn = false

                // Only a change in vertical offset counts; the horizontal scroll values are
                // ignored.
                binding.nestedScrollView.setOnScrollChangeListener(
                    View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                        if (scrollY != oldScrollY && !isLoggedIn) {
                            SportDetailAnalysis.logSportEvent(72)
                            isLoggedIn = true
                        }
                    },
                )
            }

            val recyclerView = binding.rvChart
            // Keeps as many off-screen item views cached as there are cards, so scrolling back to
            // a card can reuse its view without binding it again. For example, 12 cards keep up to
            // 12 detached views.
            recyclerView.setItemViewCacheSize(chartInfoList.size)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Receives chartInfoList itself, together with the length and height unit types read
            // in onCreate.
            chartInfoAdapter =
                ChartInfoAdapter(
                    chartInfoList,
                    recyclerView.context,
                    unitTypeLength,
                    unitTypeHeight
                ).apply {
                    // Copies the cached indoor flag, computing the lazy value if no builder has
                    // read it yet.
                    this.isIndoorSport = this@SportsChartFragment.isIndoorCycling
                    setOnChartClickListener(ChartClickListener(this@SportsChartFragment, recyclerView))
                }
            recyclerView.adapter = chartInfoAdapter
            // Assigned after the adapter has been attached to the RecyclerView.
            chartInfoAdapter?.onItemViewLoadedListener = ChartItemViewCallback(this@SportsChartFragment)
            // Becomes true only after the adapter is attached and its listeners are set.
            isLoaded = true
        }
    }

    /**
     * Showing the spinner leaves llContent's visibility unchanged, while hiding the spinner always
     * reveals llContent.
     */
    internal fun isShowLoading(isShow: Boolean) {
        if (isShow) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.llContent.visibility = View.VISIBLE
        }
    }

    // 将速度转换为配速
    private fun convertSpeedToPace(speed: Double, isMetric: Boolean): Double {
        val speed = if (isMetric) {
            speed // 公制单位
        } else {
            speed // 英制单位
        }
        // Divides 1000 by the speed when metric, and 1609.34 otherwise. For example, a speed of
        // 4.0 gives 250.0 metric and 402.335 otherwise. A zero speed would give Infinity, which
        // paceSetting avoids by dropping zero speeds first.
        return if (isMetric) {
            1000 / speed // 公制配速
        } else {
            1609.34 / speed // 英制配速
        }
    }

    // 处理 X 轴和 Y 轴的值
    private fun dealWithXAndYAxisValues(
        xAndYAxisList: MutableList<Pair<Double, Double>>,
        xValue: List<Double>
    ): MutableList<Pair<Double, Double>> {
        // Changes the given list in place and returns that same list. Callers ignore the return
        // value and keep using their own reference. An empty list stays empty.
        if (xAndYAxisList.isNotEmpty()) {
            // Example: points [(120, 5), (300, 7)] with xValue ending at 500 become [(0, 5), (120,
            // 5), (300, 7), (500, 7)]. The line then starts at x = 0 and reaches the last raw x,
            // holding the nearest y value flat at each end.
            if (xAndYAxisList.first().first != 0.0) {
                xAndYAxisList.add(0, Pair(0.0, xAndYAxisList.first().second))
            }
            // Compares against the last raw x, even if DataHandleUtil removed that sample. xValue
            // must not be empty whenever the list has points, or last() throws
            // NoSuchElementException.
            if (xAndYAxisList.last().first < xValue.last()) {
                xAndYAxisList.add(Pair(xValue.last(), xAndYAxisList.last().second))
            }
        }
        return xAndYAxisList
    }

    // 室外运动时去掉 X 轴超出骑行总距离的点
    private fun fixDistanceJumpMaximumProblem(list: List<Pair<Double, Double>>): List<Pair<Double, Double>> {
        // Indoor charts use time as their x axis, so a distance limit does not apply and the list
        // is returned as given.
        if (isIndoorCycling) {
            return list
        }
        // No points are removed when the summary or its rideDistance is null.
        val rideDistance = sportsDetailViewModel.rideActivitySummary.value?.rideDistance
        if (rideDistance != null) {
            // Points whose x equals the distance are kept. For example, with rideDistance 10000,
            // points at 9990, 10000 and 10050 keep only the first two. Padding runs before this
            // step, so an end point padded at a last raw distance beyond rideDistance is removed
            // here too.
            return list.filter { it.first <= rideDistance }
        }
        return list
    }

    // 配速设置
    private fun paceSetting(trackDataBean: RideActivityTrackDataBean) {
        val xValues = if (isIndoorCycling) trackDataBean.time.map { it.toDouble() } else trackDataBean.distance

        // Reads the distance unit from CommonUtils on every call; the unitTypeLength taken from
        // the activity is not used here.
        val isMetric = CommonUtils.getUnitType("distance") == UnitType.Metric

        // 1. 先过滤 XY 轴数据（拿到 List<Pair<Double, Double>>）
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, trackDataBean.speed)
            .filter { it.second != 0.0 }  // 2. 过滤 速度==0 的点

        // 3. 转换速度 → 配速（只修改 Y 轴，不动 X 轴）
        val paceData = filteredPairs.map { (x, speed) ->
            x to convertSpeedToPace(speed, isMetric)   // Pair<X值, 配速>
        }.toMutableList()

        // 4. 补充起点/终点
        dealWithXAndYAxisValues(paceData, xValues)

        // The trim runs after padding, so a padded end point beyond the ride distance is removed
        // again.
        val paceXYAxisList = fixDistanceJumpMaximumProblem(paceData)
        // Best and average pace come from the summary's paceDetail and fall back to 0.0 when the
        // summary or the field is null. Both label names stay empty, and the title's unit comes
        // from getPaceUnit().
        if (paceXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.Pace,
                    "${getStringSafe(R.string.pace)}(${getPaceUnit()})",
                    maxDataTypeName = "",
                    maxDataValue = sportsDetailViewModel.rideActivitySummary.value?.paceDetail?.bestPace?.toDouble()
                        ?: 0.0,
                    avgDataTypeName = "",
                    avgDataValue = sportsDetailViewModel.rideActivitySummary.value?.paceDetail?.avgPace?.toDouble()
                        ?: 0.0,
                    pointList = paceXYAxisList
                )
            )
        }
    }

    // 速度区间设置
    private fun speedRangeSetting(speedRangeList: List<ZoomBean>) {
        // An empty list adds no card. Otherwise each bean's zoom label is overwritten on the
        // summary's own objects, so the view model's beans keep the new labels.
        if (speedRangeList.isEmpty()) {
            return
        }
        // Labels use the first element of the pair from CommonUtils.formatSpeed, rounded by
        // UtilsBigDecimal.getNumber to 0 decimals. For example, formatted zones 0–20, 20–30 and
        // 30–40 become "0-20", "20-30" and ">30", because the last zone shows only its start.
        speedRangeList.forEachIndexed { index, zoomBean ->
            val startSpeed = CommonUtils.formatSpeed(zoomBean.startNum.toDouble())
            val endSpeed = CommonUtils.formatSpeed(zoomBean.endNum.toDouble())
            when (index) {
                speedRangeList.size - 1 -> {
                    zoomBean.zoom =
                        ">" + UtilsBigDecimal.getNumber(startSpeed.first.toDouble(), 0)
                }
                else -> {
                    zoomBean.zoom = UtilsBigDecimal.getNumber(startSpeed.first.toDouble(), 0) + "-" +
                            UtilsBigDecimal.getNumber(endSpeed.first.toDouble(), 0)
                }
            }
        }
        // Zone cards carry their beans in zoomBeanList with an empty pointList, and max and
        // average are 0.0.
        chartInfoList.add(
            ChartInfo(
                ChartType.SpeedRang,
                getStringSafe(R.string.speed_zones),
                maxDataTypeName = "",
                maxDataValue = 0.0,
                avgDataTypeName = "",
                avgDataValue = 0.0,
                pointList = ArrayList(),
                zoomBeanList = speedRangeList
            )
        )
    }

    // 速度设置
    private fun speedSetting(trackDataBean: RideActivityTrackDataBean) {
        // Uses the same x axis rule as every series builder: the time values as Doubles for indoor
        // activities, distance otherwise.
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }

        // 2. 过滤无效数据，得到 XY 轴键值对
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, trackDataBean.speed)

        // 3. 转换 Y 轴速度值，重新组装为 Pair
        val converterData = filteredPairs.map { (x, speed) ->
            x to speed.getSpeed().toDouble()  // Pair<X类型, Y类型>
        }.toMutableList()

        // 4. 首尾补充点
        dealWithXAndYAxisValues(converterData, xValues)

        // Each point's speed went through getSpeed() before padding, and max speed and average
        // moving speed are converted the same way. The summary is read with !! here.
        val speedXYAxisList = fixDistanceJumpMaximumProblem(converterData)
        if (speedXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.Speed,
                    "${getStringSafe(R.string.spd)}(${getSpeedUnit()})",
                    getStringSafe(R.string.max_speed1),
                    sportsDetailViewModel.rideActivitySummary.value!!.maxSpeed.getSpeed().toDouble(),
                    getStringSafe(R.string.avg_speed),
                    sportsDetailViewModel.rideActivitySummary.value!!.avgMovingSpeed.getSpeed().toDouble(),
                    speedXYAxisList
                )
            )
        }
    }

    // 心率设置
    private fun heartRateSetting(trackDataBean: RideActivityTrackDataBean) {
        // Heart rate values become Doubles before DataHandleUtil, so every series here is a list
        // of Pair<Double, Double>.
        val xValues = if (isIndoorCycling) trackDataBean.time.map { it.toDouble() } else trackDataBean.distance

        // 2. 过滤XY轴数据（Y轴转换为 Double）
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, trackDataBean.heartRate.map { it.toDouble() })

        // 3. 转为可变列表
        val hrPointList = filteredPairs.toMutableList()

        // 4. 统一补充XY轴首部起点、尾部终点
        if (hrPointList.isNotEmpty()) {
            dealWithXAndYAxisValues(hrPointList, xValues)
        }
        // The card shows the summary's max and average heart rate without any unit conversion, and
        // the title always ends in bpm.
        val hrXYAxisList = fixDistanceJumpMaximumProblem(hrPointList)
        if (hrXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.HeartRate,
                    "${getStringSafe(R.string.hr)}(bpm)",
                    getStringSafe(R.string.max_heart_rate),
                    sportsDetailViewModel.rideActivitySummary.value!!.maxHrm.toDouble(),
                    getStringSafe(R.string.avg_heart_rate),
                    sportsDetailViewModel.rideActivitySummary.value!!.avgHrm.toDouble(),
                    hrXYAxisList
                )
            )
        }
    }

    // 心率区间
    private fun heartRateZoneSetting(hrZoomList: List<ZoomBean>) {
        // Unlike speed zones, every zone here, including the last, is labelled "start-end" from
        // the raw numbers. For example, startNum 120 and endNum 140 give "120-140".
        if (hrZoomList.isEmpty()) {
            return
        }
        hrZoomList.forEach { zoom ->
            zoom.zoom = "${zoom.startNum}-${zoom.endNum}"
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.HeartRateZone,
                getStringSafe(R.string.heart_rate_zones),
                maxDataTypeName = "",
                maxDataValue = 0.0,
                avgDataTypeName = "",
                avgDataValue = 0.0,
                pointList = ArrayList(),
                zoomBeanList = hrZoomList
            )
        )
    }

    /**
     * getString needs an attached context and throws IllegalStateException without one. A detached
     * fragment gets empty titles here instead.
     */
    private fun getStringSafe(@StringRes resId: Int): String {
        return if (isAdded) {
            getString(resId)
        } else {
            ""
        }
    }

    // 踏频区间
    private fun cadenceRangeSetting(cadenceRangeList: List<ZoomBean>) {
        // Only the last zone gets a new label, ">" followed by its raw startNum (for example
        // ">110"). Every other zone keeps the zoom it already had.
        if (cadenceRangeList.isEmpty()) {
            return
        }
        cadenceRangeList.forEachIndexed { index, zoomBean ->
            when (index) {
                cadenceRangeList.size - 1 -> {
                    zoomBean.zoom = ">" + zoomBean.startNum
                }
                else -> {
                }
            }
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.CadenceRang,
                getStringSafe(R.string.cad_interval),
                maxDataTypeName = "",
                maxDataValue = 0.0,
                avgDataTypeName = "",
                avgDataValue = 0.0,
                pointList = ArrayList(),
                zoomBeanList = cadenceRangeList
            )
        )
    }

    // 踏频设置
    private fun cadenceSetting(trackDataBean: RideActivityTrackDataBean) {
        val xValues = if (isIndoorCycling) trackDataBean.time.map { it.toDouble() } else trackDataBean.distance
        val yAxisValues = trackDataBean.cadence.map { it.toDouble() }
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, yAxisValues).toMutableList()
        dealWithXAndYAxisValues(filteredPairs, xValues)
        val cadenceXYAxisList = fixDistanceJumpMaximumProblem(filteredPairs)
        if (cadenceXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.Cad,
                    "${getStringSafe(R.string.cad)}(rpm)",
                    getStringSafe(R.string.max_cadence),
                    sportsDetailViewModel.rideActivitySummary.value!!.maxCad.toDouble(),
                    getStringSafe(R.string.avg_cadence),
                    sportsDetailViewModel.rideActivitySummary.value!!.avgCad.toDouble(),
                    cadenceXYAxisList
                )
            )
        }
    }

    // 功率区间
    private fun powerRangeSetting(powerRangeList: List<ZoomBean>) {
        if (powerRangeList.isEmpty()) {
            return
        }
        // Zones are named by position: indexes 0 to 6 get the seven descriptions in the order
        // below, and any zone after index 6 keeps its existing describe. The result therefore
        // depends on the order of the summary's list.
        powerRangeList.forEachIndexed { index, zoomBean ->
            when (index) {
                0 -> {
                    zoomBean.describe = getStringSafe(R.string.effective_recovery)
                }
                1 -> {
                    zoomBean.describe = getStringSafe(R.string.endurance)
                }
                2 -> {
                    zoomBean.describe = getStringSafe(R.string.rhythm)
                }
                3 -> {
                    zoomBean.describe = getStringSafe(R.string.threshold)
                }
                4 -> {
                    zoomBean.describe = getStringSafe(R.string.max_vo2)
                }
                5 -> {
                    zoomBean.describe = getStringSafe(R.string.anaerobic)
                }
                6 -> {
                    zoomBean.describe = getStringSafe(R.string.neuromuscular)
                }
            }
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.PowerRange,
                getStringSafe(R.string.power_zones),
                maxDataTypeName = "",
                maxDataValue = 0.0,
                avgDataTypeName = "",
                avgDataValue = 0.0,
                pointList = ArrayList(),
                zoomBeanList = powerRangeList
            )
        )
    }

    // 训练状态(有氧、无氧训练效果)
    private fun trainingEffectSetting(aerobicData: Double?, anaerobicData: Double?) {
        // Both values must be present, or no card is added. The pair puts the aerobic value first
        // and the anaerobic value second.
        if(aerobicData == null || anaerobicData == null){
            return
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.TrainingStatus,
                getStringSafe(R.string.training_status),
                maxDataValue = 0.0,
                avgDataValue = 0.0,
                pointList = emptyList(),
                trainingEffect =  Pair(aerobicData, anaerobicData)
            )
        )
    }

    // 功率设置
    private fun powerSetting(trackDataBean: RideActivityTrackDataBean) {
        // Reads the summary with !!. An activity whose average power is 0 gets no power line even
        // if the track has power samples. The power zone and power curve cards are built
        // separately and do not depend on this check.
        if (sportsDetailViewModel.rideActivitySummary.value!!.avgPower == 0) {
            return
        }

        if (trackDataBean.power.isNotEmpty()) {

            // -0XFFFF is the same Int as -65535, the value that invalidPowerCount counts below. A
            // series made only of this value adds no card.
            val allSame = trackDataBean.power.all { it == -0XFFFF }

            if (allSame) {
                return
            }

            // 根据模式获取X轴数据
            val xValues = if (isIndoorCycling) {
                // 室内：X轴使用 time（转为 Double，保持类型统一）
                trackDataBean.time.map { it.toDouble() }
            } else {
                // 室外：X轴直接使用 distance
                trackDataBean.distance
            }

            // Any remaining samples equal to -0XFFFF are passed on as 0.0 rather than removed at
            // this step.
            val yAxisValues = trackDataBean.power.map { p ->
                if (p == -0XFFFF) 0.0 else p.toDouble()
            }

            val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, yAxisValues)
                .toMutableList()

            dealWithXAndYAxisValues(filteredPairs, xValues)

            val finalPowerPointList = fixDistanceJumpMaximumProblem(filteredPairs)

            // Both log lines only report counts and change no data. The second counts the power
            // samples equal to -65535 and the distance samples equal to -65535.0.
            LogUtils.d("------------power = ${trackDataBean.power.size}, distance = ${trackDataBean.distance.size}, powerPointList = ${finalPowerPointList.size}")
            val invalidPowerCount = trackDataBean.power.filter {
                it == -65535
            }.size
            val invalidDistanceCount = trackDataBean.distance.filter {
                it == -65535.0
            }.size
            LogUtils.d("------------power = ${invalidPowerCount}, distance = ${invalidDistanceCount}, powerPointList = ${finalPowerPointList.size}")

            // The summary's peakPower list is attached to the power card unchanged, and it may be
            // null.
            val peakPowerList = sportsDetailViewModel.rideActivitySummary.value?.peakPower
            // 无效功率数据
            if (finalPowerPointList.isEmpty()) {
                return
            }

            // Added only when trimmed points remain. Max and average power come from the summary
            // through !!.
            chartInfoList.add(
                ChartInfo(
                    ChartType.Power,
                    "${getStringSafe(R.string.pwr)}(w)",
                    getStringSafe(R.string.max_power),
                    sportsDetailViewModel.rideActivitySummary.value!!.maxPower.toDouble(),
                    getStringSafe(R.string.avg_power),
                    sportsDetailViewModel.rideActivitySummary.value!!.avgPower.toDouble(),
                    finalPowerPointList,
                    peakPower = peakPowerList
                )
            )
        }
    }

    // 左右脚的中心偏移
    private fun centerOffsetOfLeftAndRightPedals(trackDataBean: RideActivityTrackDataBean) {
        // Each pco entry splits into two values: index 0 feeds the left pedal card and index 1 the
        // right. Every entry needs at least two elements, or the split throws
        // IndexOutOfBoundsException.
        if (trackDataBean.pco.isEmpty()) {
            return
        }
        val xValues = if (isIndoorCycling) {
            // 室内：X轴使用 time（转为 Double，保持类型统一）
            trackDataBean.time.map { it.toDouble() }
        } else {
            // 室外：X轴直接使用 distance
            trackDataBean.distance
        }

        // xValuesLeft collects the index-0 values, which become the left chart's y values, and
        // pcoPointList collects the index-1 values for the right chart. Both are plotted against
        // xValues.
        val xValuesLeft = mutableListOf<Double>()
        val pcoPointList = mutableListOf<Double>()
        trackDataBean.pco.forEach {
            xValuesLeft.add(it[0])
            pcoPointList.add(it[1])
        }

        val leftYAxisValues = xValuesLeft
        val leftFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, leftYAxisValues).toMutableList()
        if (leftFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(leftFilteredPairs, xValues)
        }

        // The two sides are filtered, padded and trimmed separately, so their point counts can
        // differ; the log prints both sizes.
        val finalPcoLeftPointList = fixDistanceJumpMaximumProblem(leftFilteredPairs)

        val rightYAxisValues = pcoPointList
        val rightFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, rightYAxisValues).toMutableList()
        if (rightFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(rightFilteredPairs, xValues)
        }

        val finalPcoRightPointList = fixDistanceJumpMaximumProblem(rightFilteredPairs)

        LogUtils.d("Left size= ${finalPcoLeftPointList.size}  Right size= ${finalPcoRightPointList.size}")
        // Each side gets its own card only if it has points. The average comes from avgPco index 0
        // for the left side and index 1 for the right, or 0.0 when the summary or avgPco is null.
        if (finalPcoLeftPointList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.LeftPedalOffset,
                    "${getStringSafe(R.string.left_pedal_center_bias)}(mm)",
                    maxDataTypeName = "",
                    maxDataValue = 0.0,
                    avgDataTypeName = "",
                    avgDataValue = sportsDetailViewModel.rideActivitySummary.value?.avgPco?.get(0) ?: 0.0,
                    pointList = finalPcoLeftPointList,
                )
            )
        }
        if (finalPcoRightPointList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.RightPedalOffset,
                    "${getStringSafe(R.string.right_pedal_center_bias)}(mm)",
                    maxDataTypeName = "",
                    maxDataValue = 0.0,
                    avgDataTypeName = "",
                    avgDataValue = sportsDetailViewModel.rideActivitySummary.value?.avgPco?.get(1) ?: 0.0,
                    pointList = finalPcoRightPointList,
                )
            )
        }
    }

    // 功率阶段开始设置
    private fun powerPhaseStart(trackDataBean: RideActivityTrackDataBean) {
        // Both the phase list and the peak phase list must be non-empty, or nothing is built.
        if (trackDataBean.powerPhaseStart.isEmpty() || trackDataBean.powerPhasePeakStart.isEmpty()) {
            return
        }

        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }

        // Each powerPhaseStart entry splits at index 0 and index 1 into two series. Both are
        // filtered, padded and trimmed the same way as the pedal offsets.
        val powerPhaseStart = mutableListOf<Double>()
        val powerPhasePoint = mutableListOf<Double>()
        trackDataBean.powerPhaseStart.forEach {
            powerPhaseStart.add(it[0])
            powerPhasePoint.add(it[1])
        }

        val leftYAxisValues = powerPhaseStart
        val leftFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, leftYAxisValues).toMutableList()

        if (leftFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(leftFilteredPairs, xValues)
        }

        val finalPcoLeftPointList = fixDistanceJumpMaximumProblem(leftFilteredPairs)

        val rightYAxisValues = powerPhasePoint
        val rightFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, rightYAxisValues).toMutableList()

        if (rightFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(rightFilteredPairs, xValues)
        }

        val finalPcoRightPointList = fixDistanceJumpMaximumProblem(rightFilteredPairs)

        LogUtils.d("Left size= ${finalPcoLeftPointList.size}  Right size= ${finalPcoRightPointList.size}")

        // The peak entries split the same way, but their two series only pass through
        // DataHandleUtil. They are not padded to x = 0 or the last x, and not trimmed to the ride
        // distance.
        val powerPeakPhaseTypeList = mutableListOf<Double>()
        val powerPeakPhasePoint = mutableListOf<Double>()
        trackDataBean.powerPhasePeakStart.forEach {
            powerPeakPhaseTypeList.add(it[0])
            powerPeakPhasePoint.add(it[1])
        }
        val finalPwrStartPhaseXYAxisList =
            DataHandleUtil.filterInvalidChartData(xValues, powerPeakPhaseTypeList)
        val finalPwrStartPhaseTypeXYAxisList =
            DataHandleUtil.filterInvalidChartData(xValues, powerPeakPhasePoint)

        // Whether the card is added depends only on the first series. The second series and both
        // peak series are passed by position, with the constant 1 between them, and any of them
        // may be empty.
        if (finalPcoLeftPointList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.PowerPhaseStart,
                    getStringSafe(R.string.power_phase),
                    "",
                    0.0,
                    "",
                    0.0,
                    finalPcoLeftPointList,
                    finalPcoRightPointList,
                    1,
                    finalPwrStartPhaseXYAxisList,
                    finalPwrStartPhaseTypeXYAxisList
                )
            )
        }

    }

    // 功率阶段结束设置
    private fun powerPhaseEnd(trackDataBean: RideActivityTrackDataBean) {
        // Follows the same steps as powerPhaseStart, using powerPhaseEnd and powerPhasePeakEnd and
        // tagging the card PowerPhaseEnd. Both lists must be non-empty.
        if (trackDataBean.powerPhaseEnd.isEmpty() || trackDataBean.powerPhasePeakEnd.isEmpty()) {
            return
        }
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }
        val powerPhaseList = mutableListOf<Double>()
        val powerPhasePoint = mutableListOf<Double>()
        trackDataBean.powerPhaseEnd.forEach {
            powerPhaseList.add(it[0])
            powerPhasePoint.add(it[1])
        }

        val leftYAxisValues = powerPhaseList
        val leftFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, leftYAxisValues).toMutableList()
        if (leftFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(leftFilteredPairs, xValues)
        }

        val finalPcoLeftPointList = fixDistanceJumpMaximumProblem(leftFilteredPairs)

        val rightYAxisValues = powerPhasePoint
        val rightFilteredPairs =
            DataHandleUtil.filterInvalidChartData(xValues, rightYAxisValues).toMutableList()
        if (rightFilteredPairs.isNotEmpty()) {
            dealWithXAndYAxisValues(rightFilteredPairs, xValues)
        }

        val finalPcoRightPointList = fixDistanceJumpMaximumProblem(rightFilteredPairs)

        LogUtils.d("Left size= ${finalPcoLeftPointList.size}  Right size= ${finalPcoRightPointList.size}")

        val pwrEndPhaseTypeList = mutableListOf<Double>()
        val pwrEndPhasePoint = mutableListOf<Double>()
        trackDataBean.powerPhasePeakEnd.forEach {
            pwrEndPhaseTypeList.add(it[0])
            pwrEndPhasePoint.add(it[1])
        }
        // As in powerPhaseStart, the peak end series are only filtered, never padded or trimmed.
        val finalPwrEndPhaseXYAxisList =
            DataHandleUtil.filterInvalidChartData(xValues, pwrEndPhaseTypeList)
        val finalPwrEndPhaseTypeXYAxisList =
            DataHandleUtil.filterInvalidChartData(xValues, pwrEndPhasePoint)

        if (finalPcoLeftPointList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.PowerPhaseEnd,
                    getStringSafe(R.string.power_phase),
                    "",
                    0.0,
                    "",
                    0.0,
                    finalPcoLeftPointList,
                    finalPcoRightPointList,
                    1,
                    finalPwrEndPhaseXYAxisList,
                    finalPwrEndPhaseTypeXYAxisList
                )
            )
        }
    }

    // 功率曲线
    private fun powerCurveSetting(powerCurve: List<PeakPowerBean>) {
        // x is the entry's index in the list. For example, three entries become points at x 0.0,
        // 1.0 and 2.0, each keeping its type.
        var powerCurveList: List<PowerCurveInfo>? = null

        // Any exception during the mapping leaves powerCurveList null, so one bad entry drops the
        // whole curve, not only that point.
        try {
            powerCurveList = powerCurve.mapIndexed { index, curve ->
                PowerCurveInfo(index.toDouble(), curve.maxPower.toDouble(), curve.type)
            }
        } catch (e: Exception) {
            // maxPower 无法解析时不显示功率曲线
        }

        // A mapping failure (null) and an empty input both mean no card is added.
        if (powerCurveList.isNullOrEmpty()) {
            return
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.PowerCurve,
                getStringSafe(R.string.pwr_curve),
                maxDataValue = 0.0,
                avgDataValue = 0.0,
                pointList = ArrayList(),
                powerCurveInfoList = powerCurveList
            )
        )
    }

    // 踏频走路设置
    private fun stepFrequencySetting(trackDataBean: RideActivityTrackDataBean) {
        // Builds the step frequency line from the cadence series of the track.
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }

        // 2. 过滤无效数据及非正值，得到 XY 轴键值对
        val stepFrequencyTemp = trackDataBean.cadence.map { it.toDouble() }
        // Keeps only values greater than zero, so zeros and negative values never reach the chart.
        // For example, cadence [0, 85, 90] leaves 85 and 90 if DataHandleUtil keeps them. The max
        // and average fall back to 0.0 when the summary or the field is null.
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, stepFrequencyTemp)
            .filter { it.second > 0 }
            .toMutableList()

        dealWithXAndYAxisValues(filteredPairs, xValues)

        val stepFrequencyXYAxisList = fixDistanceJumpMaximumProblem(filteredPairs)
        if (stepFrequencyXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.StepFrequency,
                    "${getStringSafe(R.string.step_frequency)}(${getStringSafe(R.string.step_stride_unit)})",
                    maxDataTypeName = "",
                    maxDataValue = sportsDetailViewModel.rideActivitySummary.value?.maxStepFrequency?.toDouble()
                        ?: 0.0,
                    avgDataTypeName = "",
                    avgDataValue = sportsDetailViewModel.rideActivitySummary.value?.avgStepFrequency?.toDouble()
                        ?: 0.0,
                    pointList = stepFrequencyXYAxisList,
                )
            )
        }
    }

    // 步长走路设置
    private fun stepLengthSetting(trackDataBean: RideActivityTrackDataBean) {
        // An empty stepLength list adds nothing, before any x axis work is done.
        if (trackDataBean.stepLength.isEmpty()) {
            return
        }
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }
        LogUtils.d("stepLength = ${trackDataBean.stepLength}")

        // 2. 过滤无效数据及非正值，得到 XY 轴键值对（-65535 保持原值）
        val stepFrequencyTemp = trackDataBean.stepLength.map {
            // Divides each value by 10, so 1234 becomes 123.4 on the chart titled in cm. -65535 is
            // kept as is, and the > 0 filter below then removes it.
            if (it != -65535) it.toDouble() / 10 else it.toDouble()
        }
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, stepFrequencyTemp)
            .filter { it.second > 0 }
            .toMutableList()

        dealWithXAndYAxisValues(filteredPairs, xValues)

        val stepLengthXYAxisList = fixDistanceJumpMaximumProblem(filteredPairs)
        if (stepLengthXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.StepLength,
                    "${getStringSafe(R.string.step_stride)}(cm)",
                    maxDataTypeName = "",
                    maxDataValue = sportsDetailViewModel.rideActivitySummary.value?.maxStepStride?.toDouble()
                        ?: 0.0,
                    avgDataTypeName = "",
                    avgDataValue = sportsDetailViewModel.rideActivitySummary.value?.avgStepStride?.toDouble()
                        ?: 0.0,
                    pointList = stepLengthXYAxisList,
                )
            )
        }
    }

    // 海拔设置
    private fun altitudeSetting(trackDataBean: RideActivityTrackDataBean) {
        // 1. 提取X轴数据
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }

        // 2. 过滤无效数据，并用 ValueUnitConverter 转换海拔
        val  filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, trackDataBean.altitude)
            .map { (x, yAxis) ->
                x to ValueUnitConverter.getAltitudeInteger(yAxis, unitTypeHeight).toDouble()
            }
            .toMutableList()

        // Altitude was converted to the height unit with getAltitudeInteger before padding, so the
        // padded points are already in display units.
        dealWithXAndYAxisValues(filteredPairs, xValues)

        val altitudeXYAxisList = fixDistanceJumpMaximumProblem(filteredPairs)
        // The series is built for every activity, but the card is added only when isOutdoorSport()
        // is true. Max and average are converted the same way and read the summary with !!. The
        // title's unit comes from getUnitAltitude called with 0.0.
        if (sportsDetailViewModel.isOutdoorSport() && altitudeXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.Altitude,
                    "${getStringSafe(R.string.altitude)}(${
                        ValueUnitConverter.getUnitAltitude(
                            0.0,
                            unitTypeHeight
                        )
                    })",
                    maxDataTypeName = getStringSafe(R.string.highest_altitude),
                    maxDataValue = ValueUnitConverter.getAltitudeInteger(
                        sportsDetailViewModel.rideActivitySummary.value!!.maxAltitude.toDouble(),
                        unitTypeHeight
                    ).toDouble(),
                    avgDataTypeName = getStringSafe(R.string.average_altitude),
                    avgDataValue = ValueUnitConverter.getAltitudeInteger(
                        sportsDetailViewModel.rideActivitySummary.value!!.avgAltitude.toDouble(),
                        unitTypeHeight
                    ).toDouble(),
                    pointList = altitudeXYAxisList,
                )
            )
        }
    }

    //温度设置
    private fun temperatureSetting(trackDataBean: RideActivityTrackDataBean) {
        // 1. 提取X轴数据
        val xValues = if (isIndoorCycling) {
            trackDataBean.time.map { it.toDouble() }
        } else {
            trackDataBean.distance
        }
        // 去除值为 127 的温度点，再转换温度单位
        val filteredPairs = DataHandleUtil.filterInvalidChartData(xValues, trackDataBean.temperature.map {it.toDouble()})
            .filter {
                it.second != 127.0
            }
            .map { (x, temperature) ->
                x to ValueUnitConverter.getTemperatureValue(temperature, unitTemperature)
            }
            .toMutableList()

        // Conversion happens before padding, so the padded points carry converted temperatures.
        dealWithXAndYAxisValues(filteredPairs, xValues)

        val temperatureXYAxisList = fixDistanceJumpMaximumProblem(filteredPairs)
        if (temperatureXYAxisList.isNotEmpty()) {
            chartInfoList.add(
                ChartInfo(
                    ChartType.Temperature,
                    "${getStringSafe(R.string.temp1)}(${
                        ValueUnitConverter.getTemperatureUnit(
                            0.0,
                            unitTemperature
                        )
                    })",
                    maxDataValue = String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getTemperatureValue((sportsDetailViewModel.rideActivitySummary.value?.maxTemperature ?: 0).toDouble(), unitTemperature)).toDouble(),
                    avgDataValue = String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getTemperatureValue((sportsDetailViewModel.rideActivitySummary.value?.avgTemperature ?: 0).toDouble(), unitTemperature)).toDouble(),
                    pointList = temperatureXYAxisList,
                )
            )
        }
    }

    // 上坡下坡区间
    private fun upAndDownhillRangeSetting(upAndDownhillRangeList: List<UpAndDownSlopeZoomBean>) {
        // The slope beans go to the card as they are, with no label changes, and an empty list
        // adds nothing.
        if (upAndDownhillRangeList.isEmpty()) {
            return
        }
        chartInfoList.add(
            ChartInfo(
                ChartType.UpAndDownhillRang,
                getStringSafe(R.string.up_and_down_zone_analysis),
                maxDataTypeName = "",
                maxDataValue = 0.0,
                avgDataTypeName = "",
                avgDataValue = 0.0,
                pointList = ArrayList(),
                upAndDownSlopeZoomBeanList = upAndDownhillRangeList
            )
        )
    }

    /**
     * The call order sets the card order on screen: speed, speed zones, heart rate, heart-rate
     * zones, cadence, cadence zones, training status, power, power zones, power curve, phase
     * start, phase end, left and right pedal offset, altitude, slope zones, then temperature.
     * Zone, curve and training cards are skipped when the summary or its field is null.
     */
    internal fun setRideChartData(trackDataBean: RideActivityTrackDataBean) {
        speedSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.spZoom?.let {
            speedRangeSetting(it)
        }
        heartRateSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.hrZoom?.let {
            heartRateZoneSetting(it)
        }
        cadenceSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.cadZoom?.let {
            cadenceRangeSetting(it)
        }
        sportsDetailViewModel.rideActivitySummary.value?.let {
            trainingEffectSetting(it.trainingEffectAerobic, it.trainingEffectAnaerobic)
        }
        powerSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.powerZoom?.let {
            powerRangeSetting(it)
        }

        sportsDetailViewModel.rideActivitySummary.value?.peakPower?.let {
            powerCurveSetting(it)
        }

        powerPhaseStart(trackDataBean)
        powerPhaseEnd(trackDataBean)

        centerOffsetOfLeftAndRightPedals(trackDataBean)

        altitudeSetting(trackDataBean)
        // Slope zones are requested only for non-indoor activities, while altitudeSetting applies
        // its own isOutdoorSport() check.
        if (!isIndoorCycling) {
            // 上坡下坡区间
            sportsDetailViewModel.rideActivitySummary.value?.upAndDownSlopeZoom?.let {
                upAndDownhillRangeSetting(it)
            }
        }
        temperatureSetting(trackDataBean)
    }

    /**
     * Sports that are neither cycling nor running or walking get only the heart rate line, plus
     * heart-rate zones when the summary has them.
     */
    internal fun setOtherSportChartData(trackDataBean: RideActivityTrackDataBean) {
        heartRateSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.hrZoom?.let {
            heartRateZoneSetting(it)
        }
    }

    /**
     * Adds pace, heart rate, heart-rate zones, step frequency, step length and altitude, in that
     * order. The altitude card still requires isOutdoorSport().
     */
    internal fun setRunOrWalkChartData(trackDataBean: RideActivityTrackDataBean) {
        paceSetting(trackDataBean)
        heartRateSetting(trackDataBean)
        sportsDetailViewModel.rideActivitySummary.value?.hrZoom?.let {
            heartRateZoneSetting(it)
        }
        stepFrequencySetting(trackDataBean)
        stepLengthSetting(trackDataBean)
        altitudeSetting(trackDataBean)
    }

    companion object {
        const val TAG = "SportsChartFragment"

        const val CHART_INFO_ARG = "chart_info"

        /**
         * Takes no arguments, because the fragment reads everything it needs from the hosting
         * activity and its view model.
         */
        fun newInstance(): SportsChartFragment = SportsChartFragment()
    }

    fun showHighlight() {
        lifecycleScope.launch {
            // The guide appears only for official activities, only while the cached flag is not
            // true, and only once speedItemView has been set.
            if (!sportsDetailViewModel.isOfficialActivity()) return@launch
            // Any value other than true counts as not yet shown.
            val isShowHighlight =
                LocalCacheManager.getInstance().sportsDetailShowHighlightForChart.getOrNull() == true
            if (isShowHighlight) return@launch
            // While the view is null the flag is not saved, so a later call can still show the
            // guide.
            val view = speedItemView
            if (view != null) {

                // Waits 200 ms first. The coroutine is cancelled if the fragment's lifecycle ends
                // during the wait.
                delay(200)
                // Slides the target in from 500 pixels to the left on the x axis, over 300 ms,
                // with a bouncing finish.
                val animSet = TranslateAnimation(
                    -500f,
                    0f,
                    0f,
                    0f
                ).apply {
                    duration = 300
                    interpolator = BounceInterpolator()
                }
                HighlightPro.with(this@SportsChartFragment)
                    .setHighlightParameter(HighlightParameterProvider(view, animSet))
                    .interceptBackPressed(true)
                    .show()
                // Saved right after show() is called, so the guide counts as shown even if the
                // user dismisses it at once.
                LocalCacheManager.getInstance().saveSportsDetailShowHighlightForChart()
            }
        }
    }

    /**
     * Each builder tags its ChartInfo with one of these values. The PowerPhaseStart and
     * PowerPhaseEnd cards share the same title string, so only this tag tells them apart.
     */
    enum class ChartType {
        Altitude,
        Speed,
        HeartRate,
        HeartRateZone,
        Cad,
        Power,
        PowerRange,
        PowerPhaseStart,
        PowerPhaseEnd,
        LeftPedalOffset,
        RightPedalOffset,
        SpeedRang,
        CadenceRang,
        UpAndDownhillRang,
        Temperature,
        PowerCurve,
        StepFrequency,
        StepLength,
        Pace,
        TrainingStatus
    }
}
