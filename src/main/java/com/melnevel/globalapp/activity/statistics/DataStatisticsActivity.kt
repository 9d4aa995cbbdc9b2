/*
 * Shows a user's exercise statistics for a chosen period (week, month, year or all time) and lets
 * them share a picture of it. A tab tap or a previous/next arrow asks the view model for data,
 * passing an offset counter and a type code from 0 to 3. The observer of
 * memberDataStatisticsLiveData then redraws the tab highlight, bar chart, arrows, period label,
 * summary grid and milestone list. For types 2 and 3 it also starts a personal-records request,
 * whose result fills the achievements list. The sport-type popup changes viewModel.bigSportType
 * and reloads the shown period, while sharing checks permissions and network, then hands a
 * rendered snapshot's file path to the share screen.
 */
package com.melnevel.globalapp.activity.statistics

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileIOUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.MemberDataStatisticsBean
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityDataStatisticsBinding
import com.melnevel.globalapp.databinding.PopSportType2Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getDuration
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.share.activity.DataStatisticsShareActivity
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.chart.RoundBarChartRenderer

import java.io.File

import kotlinx.coroutines.launch

/**
 * Type codes 0, 1, 2 and 3 mean week, month, year and all time throughout, matching the four tab
 * listeners and the labels chosen in isShowNextButton.
 */
class DataStatisticsActivity : BaseActivity<DataStatisticsViewModel>() {

    private val binding by lazy {
        ActivityDataStatisticsBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily, so the unit types are read on first use, which is
     * initMyAchievementsRecyclerView during onCreate.
     */
    private val personalBestAdapter by lazy {
        PersonalBestAdapter(this, mUnitTypeLength, mUnitTypeHeight)
    }

    /**
     * Created without synchronisation; it is only touched from onCreate and LiveData callbacks on
     * the main thread.
     */
    private val statisticsInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StatisticsInfoAdapter()
    }

    /**
     * Indexed by bar x-value minus one: the bar at x = 1 is labelled with week[0] (Monday), and x
     * = 7 with week[6].
     */
    val week: Array<String> by lazy {
        arrayOf(
            getString(R.string.monday_abbreviation),
            getString(R.string.tuesday_abbreviation),
            getString(R.string.wednesday_abbreviation),
            getString(R.string.thursday_abbreviation),
            getString(R.string.friday_abbreviation),
            getString(R.string.saturday_abbreviation),
            getString(R.string.sunday_abbreviation)
        )
    }

    /**
     * An ImageView holding a BitmapDrawable gives back its own bitmap, not a drawing of the view.
     * Any other view is drawn at its current laid-out size, so it must already have non-zero width
     * and height, which Bitmap.createBitmap requires.
     */
    private fun createBitmapFromView2(view: View): Bitmap {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.let {
            val canvas = Canvas(it)
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done; the returned bitmap keeps
            // the drawn pixels.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    private fun doFunction(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    Toast.makeText(this@DataStatisticsActivity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
                    XXPermissions.startPermissionActivity(this@DataStatisticsActivity, permissions);
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                    if (all) todoShare() else Toast.makeText(this@DataStatisticsActivity, R.string.warn_enable_permission,
                        Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Order matters: the listeners must be attached before llWeek.performClick, or the simulated
     * click would do nothing and no first request would be sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.all_sports)
        binding.rlFunction.visibility = View.VISIBLE
        binding.ivRightImg.setImageResource(R.mipmap.ic_share)
        initStatisticsInfoRecyclerView()
        liveDataObserver()
        initListener()
        initMyAchievementsRecyclerView()
        // Loads week data for whatever weekNumber the view model currently holds, so the screen
        // always opens on the week tab.
        binding.llWeek.performClick()
    }

    override fun initViewModel(): DataStatisticsViewModel {
        return viewModels<DataStatisticsViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Measuring with UNSPECIFIED specs makes the text report its natural single-line width,
     * whatever the current layout. The indicator is then given exactly that width. The indicator's
     * layout params must be RelativeLayout.LayoutParams, or the cast throws.
     */
    private fun indicatorAdaptive(tvContent: TextView, indicator: View) {
        tvContent.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = tvContent.measuredWidth
        val params = indicator.layoutParams as RelativeLayout.LayoutParams
        params.width = measuredWidth
        indicator.layoutParams = params
    }

    /**
     * Bars are placed at x = 1 to n, one per axis item in order, so every formatter branch below
     * maps an x-value back to axis index x − 1.
     */
    private fun initBarChart(currentType: Int, bean: MemberDataStatisticsBean) {
        binding.barChart.visibility = View.VISIBLE
        val dataSize = bean.axis.size
        val entries: MutableList<BarEntry> = arrayListOf()
        bean.axis.forEachIndexed { index, wrappedMap ->
            entries.add(BarEntry(index + 1f, wrappedMap.value))
        }
        // Falls back to 100 when there are no bars or every bar is 0, so the axis never has a zero
        // range. For example, a tallest bar of 50 gives 50 × 1.3 = 65 after the headroom step.
        var yMaxValue =
            if (entries.maxOfOrNull { it.y } == null || entries.maxOfOrNull { it.y } == 0f) {
                100f
            } else {
                entries.maxOfOrNull { it.y }!!
            }
        LogUtils.d("yMaxValue max Y ---: $yMaxValue")
        yMaxValue *= 1.3f
        LogUtils.d("yMaxValue = $yMaxValue")
        // Equals the bar count n, since x runs from 1 to n; it is 10 when there are no bars. The
        // month formatter uses it to label the last day.
        val xMaxData = entries.maxOfOrNull { it.x } ?: 10f
        val dataSet = BarDataSet(entries, "")
        dataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary))

        dataSet.setDrawValues(false)
        dataSet.setHighlightEnabled(false)
        val barData = BarData(dataSet)
        binding.barChart.data = barData
        // Bar width is a fraction of one x unit. For all-time data it depends on the bar count: 3
        // bars give 0.4, 4 bars give 0.5, and any other count gives 0.55. An unknown type code
        // keeps the library default.
        when (currentType) {
            0 -> {
                barData.barWidth = 0.4f
            }
            1 -> {
                barData.barWidth = 0.3f
            }
            2 -> {
                barData.barWidth = 0.6f
            }
            3 -> {
                when (dataSize) {
                    3 -> {
                        barData.barWidth = 0.4f
                    }
                    4 -> {
                        barData.barWidth = 0.5f
                    }
                    else -> {
                        barData.barWidth = 0.55f
                    }
                }
            }
        }

        binding.barChart.apply {
            // The renderer is replaced on every redraw, and it is built from this chart's own
            // animator and viewport handler.
            renderer = RoundBarChartRenderer(this, this.animator, this.viewPortHandler)
            description.isEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false

            setExtraOffsets(17f, 0f, 23f, 8f)
            setDrawGridBackground(false)
            setDrawBorders(false)
            isScaleEnabled = false
            isDragEnabled = false
        }
        binding.barChart.axisLeft.apply {
            axisMaximum = yMaxValue
            axisMinimum = 0f
            // Forcing exactly 3 labels spreads them evenly; with a maximum of 65 they fall at 0,
            // 32.5 and 65.
            setLabelCount(3, true)
            textSize = 10f
            textColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_7c7c7e)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_0f000000)
            axisLineWidth = 0.5f
        }
        LogUtils.d("-----axisMaximum= ${entries.size.toFloat()}")
        binding.barChart.xAxis.apply {
            // One label per bar. Granularity 1 keeps labels on whole x-values, and the formatter
            // still blanks any fractional position that appears.
            setLabelCount(entries.size, false)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 10f
            textColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_7c7c7e)
            granularity = 1f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_d9d9d9)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // 过滤小数位
                    if (includeDecimals(value)){
                        return ""
                    }

                    when (currentType) {
                        0 -> {
                            try {
                                // x = 1 maps to week[0]. Any x beyond 7 falls into the catch and
                                // gets no label.
                                return week[value.toInt() - 1]
                            } catch (ex: ArrayIndexOutOfBoundsException) {
                                LogUtils.d("err ArrayIndexOutOfBoundsException")
                                return ""
                            }
                        }
                        1 -> {
                            // Labels only days 5, 10, 15, 20 and 25 plus the last bar. With 31
                            // bars the labels are 5, 10, 15, 20, 25 and 31; with 30 bars the last
                            // value is already in the list.
                            val list = listOf(5, 10, 15, 20, 25, xMaxData.toInt())
                            val index = value.toInt()
                            if (list.contains(index)) {
                                return index.toString()
                            } else {
                                return ""
                            }
                        }
                        2 -> {
                            return value.toInt().toString()
                        }
                        3 -> {
                            try {
                                // The all-time view takes each bar's label from the alias of its
                                // own axis item. IndexOutOfBoundsException also covers an x-value
                                // with no matching item.
                                return bean.axis[value.toInt() - 1].alias
                            } catch (ex: IndexOutOfBoundsException) {
                                LogUtils.d("err  ArrayIndexOutOfBoundsException")
                                return ""
                            }
                        }
                    }
                    // Reached only for type codes outside 0 to 3.
                    return value.toInt().toString()
                }
            }
        }

        binding.barChart.apply {
            // Only the Y direction animates, over 300 ms; X uses a duration of 0.
            animateXY(0, 300)
            notifyDataSetChanged()
            invalidate()
        }
    }

    /**
     * 判读是否包含小数
     */
    fun includeDecimals(f: Float):Boolean{
        if(f-f.toInt()== 0f){
            return false
        }
        return true
    }

    private fun initListener() {
        binding.llBack.setOnClickListener {
            onBackClicked()
        }
        // Without the permissions, CN builds first show an explanation dialog whose confirm action
        // starts the request; other builds request directly. With the permissions already granted,
        // sharing starts at once.
        binding.rlFunction.setOnClickListener {
            val permissions = listOf(
                Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_MEDIA_IMAGES
            )
            if (!XXPermissions.isGranted(this, permissions)) {
                if (Util.isCN()) {
                    CommonUtils.showPermissionDialogDesc(
                        "\u5916\u90e8\u5b58\u50a8\u8bfb\u53d6\u6743\u9650\u8bf4\u660e\uff1a\n\u7528\u4e8e\u5206\u4eab\u56fe\u7247\u3001\u97f3\u89c6\u9891\u6587\u4ef6\u3002",
                        this
                    ) { doFunction(permissions) }
                } else doFunction(permissions)
            } else todoShare()
        }
        // Each tab reuses the view model's stored offset for its period. Switching tabs therefore
        // returns to the last browsed week, month or year rather than resetting it. The third
        // argument is the type code that the response echoes back.
        binding.llWeek.setOnClickListener {
            val encodedId = mUserIdentity.getUserIdEncrypted()
            viewModel.requestMemberDataStatistics(encodedId, viewModel.pastWeek(viewModel.weekNumber), 0)
        }
        binding.llMonth.setOnClickListener {
            val encodedId = mUserIdentity.getUserIdEncrypted()
            viewModel.requestMemberDataStatistics(encodedId, viewModel.pastMonth(viewModel.monthNumber), 1)
        }
        binding.llYear.setOnClickListener {
            val encodedId = mUserIdentity.getUserIdEncrypted()
            viewModel.requestMemberDataStatistics(encodedId, viewModel.pastYear(viewModel.yearNumber), 2)
        }
        binding.llAll.setOnClickListener {
            val encodedId = mUserIdentity.getUserIdEncrypted()
            // All-time data takes no period, so an empty time string is sent.
            viewModel.requestMemberDataStatistics(encodedId, "", 3)
        }
        // Previous increments the counter for the current type, and Next decrements it.
        // isShowNextButton hides Next while the counter is 0, so Next is only offered above 0.
        // Both arrows do nothing for type 3.
        binding.ivPrevious.setOnClickListener {
            when (viewModel.currentType) {
                0 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.weekNumber++
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastWeek(viewModel.weekNumber), 0)
                }
                1 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.monthNumber++
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastMonth(viewModel.monthNumber), 1)
                }
                2 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.yearNumber++
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastYear(viewModel.yearNumber), 2)
                }
            }
        }
        binding.ivNext.setOnClickListener {
            when (viewModel.currentType) {
                0 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.weekNumber--
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastWeek(viewModel.weekNumber), 0)
                }
                1 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.monthNumber--
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastMonth(viewModel.monthNumber), 1)
                }
                2 -> {
                    val encodedId = mUserIdentity.getUserIdEncrypted()
                    viewModel.yearNumber--
                    viewModel.requestMemberDataStatistics(encodedId, viewModel.pastYear(viewModel.yearNumber), 2)
                }
            }
        }
        binding.llSportsType.setOnClickListener {
            showSportTypePop()
        }
    }

    /**
     * Tapping a personal-best row opens the sports detail for its rideId, converted to Int. Rows
     * with a null rideId are ignored.
     */
    private fun initMyAchievementsRecyclerView() {
        binding.rvPersonalBest.layoutManager = LinearLayoutManager(this)
        binding.rvPersonalBest.adapter = personalBestAdapter
        personalBestAdapter.setItemClickLister { _, position ->
            personalBestAdapter.dataList[position].rideId?.let{ rideId ->
                SportsDetailActivity.jump(this, rideId.toInt())
            }
        }
    }

    /**
     * Copies the map entries into a list in the map's iteration order, and builds a fresh adapter
     * on every response.
     */
    private fun initRecyclerView(memberRecordList: Map<String, String>) {
        val itemList = mutableListOf<Pair<String, String>>()
        for ((key, value) in memberRecordList) {
            itemList.add(Pair(key, value))
        }
        binding.rvMileageCompletionRecord.layoutManager = LinearLayoutManager(this)
        val mRecordListAdapter = MileageCompletionRecordAdapter(itemList, this, mUnitTypeLength)
        binding.rvMileageCompletionRecord.adapter = mRecordListAdapter
    }


    /**
     * The popup and its list are built once, on first show. The fourth PopupWindow argument makes
     * it focusable.
     */
    private val sportTypePopupWindow: PopupWindow by lazy {
        val popSportType2Binding = PopSportType2Binding.inflate(layoutInflater)
        val popupWindow = PopupWindow(popSportType2Binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //这行代码是为了实现：你只要点击一次弹出PopupWindow后，再次点击Screen屏幕或者物理返回键PopupWindow都会消失。
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.animationStyle = R.style.CustomPopWindowStyle
        // The dismiss listener is empty, so closing the popup changes no state.
        popupWindow.setOnDismissListener {

        }
        val rvSportType = popSportType2Binding.rvSportType
        initSportTypeRecyclerView(rvSportType)

        return@lazy popupWindow
    }

    /**
     * Choosing a sport type only reloads when statistics are already shown. It reuses the
     * displayed type code and that period's stored offset with the new bigSportType, and sets the
     * title to the item's description.
     */
    private fun initSportTypeRecyclerView(rvSportType: RecyclerView) {
        rvSportType.layoutManager = LinearLayoutManager(this)
        rvSportType.adapter = sportTypeAdapter.also {
            it.setOnItemClickListener { _, _, position ->
                val item = it.getItem(position)
                // A null item returns before dismiss, so the popup stays open.
                item ?: return@setOnItemClickListener
                viewModel.memberDataStatisticsLiveData.value?.let {
                    viewModel.bigSportType = item.bigSportType
                    binding.tvTitle.text = item.bigSportTypeDesc ?: ""
                    // Same period strings as the tab listeners: all time, or any unknown type,
                    // sends an empty string.
                    val time = when (it.type) {
                        0 -> {
                            viewModel.pastWeek(viewModel.weekNumber)
                        }
                        1 -> {
                            viewModel.pastMonth(viewModel.monthNumber)
                        }
                        2 -> {
                            viewModel.pastYear(viewModel.yearNumber)
                        }
                        else -> {
                            ""
                        }
                    }
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        time,
                        it.type
                    )

                    LogUtils.d("item-> bigSportType = ${item.bigSportType}, sportType = ${item.sportType}, time = $time, type = ${it.type}")

                }

                // Reached for any non-null item, even if no statistics were loaded yet.
                sportTypePopupWindow.dismiss()

            }
        }
    }


    private fun initStatisticsInfoRecyclerView() {
        // Statistic cards are laid out three per row.
        binding.rvStatisticsInfo.layoutManager = GridLayoutManager(this, 3)
        binding.rvStatisticsInfo.adapter = statisticsInfoAdapter
    }

    /**
     * Previous is shown for types 0 to 2. Next is shown only when that period's offset is not 0.
     * Both are hidden for all time, and the section label follows the type.
     */
    private fun isShowNextButton(currentType: Int) {
        when (currentType) {
            0 -> {
                binding.ivPrevious.visibility = View.VISIBLE
                binding.ivNext.visibility = if (viewModel.weekNumber == 0) View.INVISIBLE else View.VISIBLE
                binding.tvStatisticType.text = getString(R.string.week_statistics)
            }
            1 -> {
                binding.ivPrevious.visibility = View.VISIBLE
                binding.ivNext.visibility = if (viewModel.monthNumber == 0) View.INVISIBLE else View.VISIBLE
                binding.tvStatisticType.text = getString(R.string.month_statistics)
            }
            2 -> {
                binding.ivPrevious.visibility = View.VISIBLE
                binding.ivNext.visibility = if (viewModel.yearNumber == 0) View.INVISIBLE else View.VISIBLE
                binding.tvStatisticType.text = getString(R.string.year_statistics)
            }
            3 -> {
                binding.ivPrevious.visibility = View.INVISIBLE
                binding.ivNext.visibility = View.INVISIBLE
                binding.tvStatisticType.text = getString(R.string.all_statistics)
            }
        }
    }

    private fun liveDataObserver() {
        // currentType is stored first, so the arrow listeners act on the type of the data on
        // screen, not on the last tab tapped.
        viewModel.memberDataStatisticsLiveData.observe(this) {
            val currentType = it.type
            viewModel.currentType = currentType
            modifyTextColorOfTheSelectedButton(currentType)
            initBarChart(currentType, it)
            isShowNextButton(currentType)
            when (currentType) {
                0 -> {
                    // Builds a range from the first and last axis dates, with dashes turned into
                    // dots. This requires a non-empty axis, because first() and last() throw on an
                    // empty list.
                    binding.tvCurrent.text =
                        "${it.axis.first().time.replace("-", ".")}-${it.axis.last().time.replace("-", ".")}"
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_7c7c7e
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
                1, 2 -> {
                    binding.tvCurrent.text =
                        it.axis.first().time.replace("-", ".").dropLast(3)
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_7c7c7e
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
                3 -> {
                    binding.tvCurrent.text = getString(R.string.string_my_sport_career)
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_242328
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }

            // Builds up to six summary cards. Nullable totals yield null entries, which are
            // dropped along with any card whose value text is blank. The last remaining card is
            // flagged true; for example, if avgSpeed and avgKmPace are null, four cards remain and
            // only the fourth is flagged.
            statisticsInfoAdapter.setNewData(listOf(
                it.totalMember.totalDistance?.run {
                    Triple(getString(R.string.total_distance), this.getDistance(), getDistanceUnit())
                },
                Triple(getString(R.string.total_time), it.totalMember.totalMovingTime.getDuration(), ""),
                Triple(getString(R.string.exercise_count), it.totalMember.totalCount.toString(), ""),
                it.totalMember.avgSpeed?.run {
                    Triple(getString(R.string.avg_speed), this.getSpeed(), getSpeedUnit())
                },
                it.totalMember.avgKmPace?.run {
                    Triple(getString(R.string.avg_pace), this.getPace(), getPaceUnit())
                },
                it.totalMember.totalCalories?.run {
                    Triple(getString(R.string.total_calories), this.toString(), "kcal")
                }
            )
                .filter { triple -> triple != null }
                .filter { triple -> triple!!.second.isNotBlank()}
                .map{ triple ->  Pair(triple!!, false)}
                .let { pairs ->
                    // 最后一项标记为 true
                    pairs.mapIndexed { index, pair -> Pair(pair.first, index == pairs.lastIndex) }
                }
                .toMutableList()
            )

            val memberRecordList = it.memberRecordList

            // A null map hides the milestone section. An empty map still shows the title, above an
            // empty list.
            if (memberRecordList != null) {
                binding.tvTitleMilestone.visibility = View.VISIBLE
                binding.rvMileageCompletionRecord.visibility = View.VISIBLE
                initRecyclerView(memberRecordList)
            } else {
                binding.tvTitleMilestone.visibility = View.GONE
                binding.rvMileageCompletionRecord.visibility = View.GONE
            }

            // This must run after tvCurrent is set above, because the year request reads its text.
            // For types 2 and 3 the achievements section is then shown or hidden by the
            // personalRecordsLiveData observer; types 0 and 1 hide it here.
            when (currentType) {
                2 -> {
                    viewModel.requestPersonalRecords(binding.tvCurrent.text.toString(), 0, mUnitTypeLength)
                }
                3 -> {
                    viewModel.requestPersonalRecords("", 1, mUnitTypeLength)
                }
                else -> {
                    binding.llMyAchievements.visibility = View.GONE
                }
            }
        }
        viewModel.loadingDialogLiveData.observe(this) { show ->
            if (show) loadingDialog.show() else loadingDialog.dismiss()
        }

        // The section is hidden first and shown only when a non-null personalBestList arrives. A
        // null response or a null list leaves it hidden.
        viewModel.personalRecordsLiveData.observe(this) { bean ->
            binding.llMyAchievements.visibility = View.GONE
            bean?.let { resp ->
                resp.personalBestList?.let {
                    binding.llMyAchievements.visibility = View.VISIBLE
                    personalBestAdapter.setNewData(it)
                }
            }
        }
    }


    /**
     * Exactly one tab is selected and one indicator visible for each known type, and that
     * indicator is sized to its tab's text. An unknown type code changes nothing.
     */
    private fun modifyTextColorOfTheSelectedButton(currentType: Int) {
        when (currentType) {
            0 -> {
                binding.btnWeek.isSelected = true
                binding.btnMonth.isSelected = false
                binding.btnYear.isSelected = false
                binding.btnAll.isSelected = false
                binding.indicatorWeek.visibility = View.VISIBLE
                binding.indicatorMonth.visibility = View.GONE
                binding.indicatorYear.visibility = View.GONE
                binding.indicatorAll.visibility = View.GONE
                indicatorAdaptive(binding.btnWeek, binding.indicatorWeek)
            }
            1 -> {
                binding.btnWeek.isSelected = false
                binding.btnMonth.isSelected = true
                binding.btnYear.isSelected = false
                binding.btnAll.isSelected = false
                binding.indicatorWeek.visibility = View.GONE
                binding.indicatorMonth.visibility = View.VISIBLE
                binding.indicatorYear.visibility = View.GONE
                binding.indicatorAll.visibility = View.GONE
                indicatorAdaptive(binding.btnMonth, binding.indicatorMonth)
            }
            2 -> {
                binding.btnWeek.isSelected = false
                binding.btnMonth.isSelected = false
                binding.btnYear.isSelected = true
                binding.btnAll.isSelected = false
                binding.indicatorWeek.visibility = View.GONE
                binding.indicatorMonth.visibility = View.GONE
                binding.indicatorYear.visibility = View.VISIBLE
                binding.indicatorAll.visibility = View.GONE
                indicatorAdaptive(binding. btnYear, binding.indicatorYear)
            }
            3 -> {
                binding.btnWeek.isSelected = false
                binding.btnMonth.isSelected = false
                binding.btnYear.isSelected = false
                binding.btnAll.isSelected = true
                binding.indicatorWeek.visibility = View.GONE
                binding.indicatorMonth.visibility = View.GONE
                binding.indicatorYear.visibility = View.GONE
                binding.indicatorAll.visibility = View.VISIBLE
                indicatorAdaptive(binding. btnAll, binding.indicatorAll)
            }
        }
    }

    /**
     * Press the return key or back button
     */
    private fun onBackClicked() {
        // The caller receives result code 200 with the ordinal of RecordScene.ViewStatistics under
        // "Scene". The on-screen back button and the hardware back key both come here.
        val intent = Intent()
        // 设置当前场景:用于统计页面
        intent.putExtra("Scene", RecordScene.ViewStatistics.ordinal)
        setResult(200, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down of Back is handled; repeats from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Writes the encoded bitmap to the external cache dir. The file is named with the current
     * millisecond time so repeated shares do not overwrite each other, and its path is returned
     * for the share screen.
     */
    private fun saveBitmapWithTime2(bitmap: Bitmap): String {
        val sharePath = getExternalCacheDir()
        val imageFile = File(sharePath, "Share_${System.currentTimeMillis()}.jpg")
        FileIOUtils.writeFileFromBytesByStream(imageFile.path,
            BitmapHelper.bitmapToByteArray(bitmap))
        return imageFile.path
    }

    private val sportTypeAdapter by lazy {
        SportTypeListAdapter()
    }

    /**
     * The sport-type list is fetched only while the adapter is empty. Once filled, later opens
     * show the popup straight away. A null or empty response still opens the popup, and the next
     * open fetches again.
     */
    private fun showSportTypePop() {
        lifecycleScope.launch {

            if (sportTypeAdapter.data.isNotEmpty()) {
                sportTypePopupWindow.showAsDropDown(binding.tvTitle)
                return@launch
            }

            viewModel.isRequesting.postValue(true)
            viewModel.requestSportTypeList()?.let {
                viewModel.isRequesting.postValue(false)

                if (it.isEmpty()) return@let

                sportTypeAdapter.setNewData(it)
            }

            viewModel.isRequesting.postValue(false)
            sportTypePopupWindow.showAsDropDown(binding.tvTitle)

        }
    }

    /**
     * When the network status is anything but Connected, a dialog explains it (a null status is
     * described as NotConnect) and nothing is shared.
     */
    private fun todoShare() {
        if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
            MaterialDialog(this).apply {
                message(networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect))
                positiveButton(R.string.ok) {
                    it.dismiss()
                }
                show()
            }
            return
        }

        var sportTitle = if (binding.tvStatisticType.text == getString(R.string.all_statistics)) {
            "${binding.tvCurrent.text}"
        } else {
            "${binding.tvCurrent.text}"
        }
        // A missing user profile gives an empty avatar and nickname rather than stopping the
        // share.
        var avatar = UserIdentity().getUserInformation()?.avatar ?: ""
        var nickName = UserIdentity().getUserInformation()?.nickName ?: ""
        // The snapshot is taken on the spot from sharedLayout as currently drawn, so it shows
        // whatever period and sport type are on screen.
        val bitmap = createBitmapFromView2(binding.sharedLayout)
        DataStatisticsShareActivity.jump(this,sportTitle,avatar, nickName, saveBitmapWithTime2(bitmap))

    }

    companion object {
        /**
         * Passes no extras; the screen always starts on the week tab through onCreate.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DataStatisticsActivity::class.java))
        }
    }

}
