/*
 * Implements the road-book search screen, which runs keyword and filter searches and shows the
 * results in a paged list. Typed text, tapped history entries and tapped hot keywords all end in
 * loadData. loadData picks the recommended, own or collected route query by the source type passed
 * in the launching intent. The filter sheet keeps two copies of every filter: the raw text the
 * user typed, used to refill the sheet, and the converted integers sent to the requests. Search
 * history is held in the history adapter and written back to LocalCacheManager after every change,
 * so the adapter's data is the single in-memory copy.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteHotSearchKeyAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.GPSUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 路书的搜索页面
 */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class RoadBookSearchActivity : BaseActivity<RoadBookAndSegmentViewModel>(),
    OnRoutePlanAndSegmentListListener {
    /**
     * Created on first use and only touched from main-thread callbacks, which is why no lazy
     * locking is requested; the route actions below delegate to it.
     */
    private val sendRoutePlanHelper by lazy(LazyThreadSafetyMode.NONE) {
        SendRoutePlanHelper(this)
    }
    /**
     * Ordinal of SourceType read from the intent in onCreate; loadData compares against it, and a
     * value matching no SourceType makes loadData request nothing.
     */
    private var sourceType = 0

    private lateinit var binding: ActivityRoadBookSearchBinding
    /**
     * Holds the keyword history, newest first and capped at ten by addSearchHistory; its data list
     * is what gets persisted.
     */
    private val roadBookSearchHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) { RoadBookSearchHistoryAdapter() }
    private val routeHotSearchKeyAdapter by lazy(LazyThreadSafetyMode.NONE) { RouteHotSearchKeyAdapter() }
    val gpsUtil by lazy(LazyThreadSafetyMode.NONE, RoadBookSearchActivityGpsUtilProvider)

    /**
     * Assigned in onCreate after the binding exists; isVisibleSearchHistoryLayout(false) submits
     * paging data to it.
     */
    lateinit var mAdapter: RoadBookListAdapter

    /**
     * Last paging data kept for re-submission; it is only used when non-null, so hiding the
     * history before any results arrive submits nothing.
     */
    internal var mPagingData: PagingData<RouteInfo>? = null

    //最小里程
    var minDistance: String? = null

    //最大里程
    var maxDistance: String? = null

    //最小爬升
    var minAscent: String? = null

    //最大爬升
    var maxAscent: String? = null

    //路线类型
    var routeType: HotRoadBookFragment.RouteType? = null

    //运动类型
    var sportsType: HotRoadBookFragment.SportsType? = null

    //排序类型
    var sortType: Int? = null

    /**
     * These integer fields are what loadData actually sends: distances after unit conversion and
     * scaling by 1000, ascents after altitude conversion, and type and sort values as ordinals or
     * list indexes. reset clears them all together with the text fields above.
     */
    var maxDistance1: Int? = null
    var minDistance1: Int? = null
    var maxAscent1: Int? = null
    var minAscent1: Int? = null
    var roadBookType1: Int? = null
    var exerciseType1: Int? = null
    var sortType1: Int? = null

    /**
     * Seeded from the cached user position in requestUserLocation; the Recommend query ignores
     * them when the cache reports that no position was obtained.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Moves a keyword to the front without duplicates and trims to ten. For example, with ten
     * entries, a new keyword makes eleven and the last one is dropped, while re-searching an
     * existing keyword removes it first so the size stays the same.
     */
    private fun addSearchHistory(keyWords: String) {
        if (roadBookSearchHistoryAdapter.data.contains(keyWords)) {
            val indexOf = roadBookSearchHistoryAdapter.data.indexOf(keyWords)
            roadBookSearchHistoryAdapter.remove(indexOf)
        }
        roadBookSearchHistoryAdapter.addData(0, keyWords)
        if (roadBookSearchHistoryAdapter.data.size > 10) {
            roadBookSearchHistoryAdapter.remove(roadBookSearchHistoryAdapter.data.lastIndex)
        }
        // Persisted on every change so the cache and the adapter never drift apart.
        refreshTheSearchHistoryCache()
    }

    /**
     * 删除所有搜索的数据
     */
    fun deleteAllSearchHistory() {
        // Runs after the confirm button of the dialog built in initListener.
        roadBookSearchHistoryAdapter.setNewData(null)
        //刷新缓存
        refreshTheSearchHistoryCache()
        //显示标题或删除图标
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * Called from the history item's delete icon with the adapter position of that item.
     */
    private fun deleteSearchHistory(position: Int) {
        roadBookSearchHistoryAdapter.remove(position)
        //刷新缓存
        refreshTheSearchHistoryCache()
        //显示标题或删除图标
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * Starts a location-based search only when the location service is on; when it is off, this
     * method only seeds latitude and longitude and starts no search.
     */
    @SuppressLint("MissingPermission")
    private fun requestUserLocation() {
        latitude = LocalCacheManager.getInstance().userLat.toDouble()
        longitude = LocalCacheManager.getInstance().userLng.toDouble()

        val isLocServiceEnable = PlanningRouteActivity.isLocServiceEnable(this)
        if (isLocServiceEnable) {
            val permissions = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (XXPermissions.isGranted(this, permissions)) {
                // Even when already granted, the request goes through XXPermissions, so the search
                // always starts from its onGranted callback.
                doSearchRoadBook(permissions)
            } else {
                // Only the China-region path shows an explanation dialog first, and the search
                // request runs from that dialog's callback.
                if (Util.isCN()) {
                    // 国内先展示定位权限的说明
                    CommonUtils.showPermissionDialogDesc(
                        "定位权限说明：\n用于搜索附近路书。",
                        this@RoadBookSearchActivity
                    ){
                        doSearchRoadBook(permissions)
                    }
                } else {
                    doSearchRoadBook(permissions)
                }
            }
        }
    }

    /**
     * Requests both location permissions and searches only when every one is granted; a partial
     * grant launches nothing from here.
     */
    private fun doSearchRoadBook(permissions: List<String>?) {
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // locateForSearch is awaited inside the coroutine before loadData, so the
                        // search runs after that step finishes.
                        lifecycleScope.launch { locateForSearch(); loadData()  }
                    }
                }
            })
    }

    /**
     * Sets up the hot-keyword chips that showNoDataPage fills when a search returns nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initHorSearchKeyRecyclerView() {
        //流式布局
        val layoutManager = FlexboxLayoutManager(this)
        //设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
        //设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rvHotSearchKeyword.layoutManager = layoutManager
        binding.rvHotSearchKeyword.adapter = routeHotSearchKeyAdapter

        // A tapped hot keyword is treated like a typed search: it is put in the box, recorded in
        // the history and searched.
        routeHotSearchKeyAdapter.setOnItemChildClickListener { _, view, position ->
            val item = routeHotSearchKeyAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.tvKeywords) {
                LogUtils.d("点击$item")
                binding.searchBar.etContent.setText(item)
                addSearchHistory(item)
                loadData()
            }
        }
    }

    /**
     * Wires only the delete-all icon; confirmation is required before the whole history is
     * cleared.
     */
    @SuppressLint("CheckResult")
    private fun initListener() {
        binding.ivDeleteAllHistory.setOnClickListener {
            val dialog = MaterialDialog(this)
            dialog.message(R.string.sure_delete_all_search)
            //取消
            dialog.negativeButton(R.string.cancel)
            //确定
            dialog.positiveButton(R.string.confirm) { _ ->
                this.deleteAllSearchHistory()
            }
            dialog.show()
        }
    }

    /**
     * Loads the persisted history into the adapter at start; if the cache read did not succeed,
     * the adapter keeps its initial data.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initSearchHistoryRecyclerView() {
        //流式布局
        val layoutManager = FlexboxLayoutManager(this)
        //设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
        //设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rvSearchHistory.layoutManager = layoutManager
        binding.rvSearchHistory.adapter = roadBookSearchHistoryAdapter
        val roadBookSearchHistory = LocalCacheManager.getInstance().roadBookSearchHistory
        if (roadBookSearchHistory.isSuccess) {
            roadBookSearchHistoryAdapter.setNewData(roadBookSearchHistory.getOrNull())
        }

        roadBookSearchHistoryAdapter.setOnItemChildClickListener { _, view, position ->
            val item = roadBookSearchHistoryAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // The label tap repeats a search, while the delete icon removes only that entry and
            // refreshes the title visibility.
            when(view.id) {
                R.id.tvLabel -> {
                    LogUtils.d("点击$item")
                    binding.searchBar.etContent.setText(item)
                    addSearchHistory(item)
                    loadData()
                }
                R.id.ivDelete -> {
                    LogUtils.d("删除$item")
                    deleteSearchHistory(position)
                }
            }
        }
    }

    /**
     * Switches between the history panel and the result list. Hiding the history re-submits the
     * stored paging data through the filter object, so results reappear without a new request. The
     * network error view is hidden in both cases.
     */
    private fun isVisibleSearchHistoryLayout(visible: Boolean) {
        LogUtils.d("isVisibleSearchHistoryLayout = $visible")
        if (visible) {
            isVisibleSearchTitleOrDeleteAllIcon()
        } else {
            lifecycleScope.launch {
                // submitData suspends, so it runs in a lifecycle coroutine.
                mPagingData?.let { pagingData ->  mAdapter.submitData(pagingData.filter(RoadBookSearchActivityIsPraiseEmpty())) }
            }
        }
        binding.llSearchHistory.visibility = if (visible) View.VISIBLE else View.GONE
        binding.flNetworkError.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshTheSearchHistoryCache() {
        LocalCacheManager.getInstance().saveRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
    }

    /**
     * The history title row, which holds the delete-all icon, is shown only while at least one
     * entry exists.
     */
    private fun isVisibleSearchTitleOrDeleteAllIcon() {
        binding.llSearchHistoryTitle.visibility =
            if (roadBookSearchHistoryAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Runs one query for the current text and filters on the lifecycle scope, and closes the
     * keyboard first. Recommend searches all routes, optionally near the user. Mine searches the
     * user's own routes with isAll false, and Collected searches collected routes. Each branch
     * hands the flow to a collector object bound to this activity.
     */
    fun loadData() {
        lifecycleScope.launch {
            val s = binding.searchBar.etContent.text.toString()
            closeKeyboard(binding.searchBar.etContent)
            // Recommend：推荐，Mine：我的，Collected：已收藏
            if (sourceType == SourceType.Recommend.ordinal) {
                //是否获取到了用户的位置
                val notObtainedUserLocation = LocalCacheManager.getInstance().isNotObtainedUserLocation
                // No isRequesting post before this branch, unlike Mine and Collected; the callback
                // object passed here handles that state.
                viewModel.getFindRouteList(
                    isAll = true,
                    latitude = if (notObtainedUserLocation) null else latitude,
                    longitude = if (notObtainedUserLocation) null else longitude,
                    key = s,
                    minDistance = minDistance1,
                    maxDistance = maxDistance1,
                    minAscent = minAscent1,
                    maxAscent = maxAscent1,
                    exerciseType = exerciseType1,
                    roadBookType = roadBookType1,
                    sortType = sortType1,
                    requestCallback = RoadBookSearchActivityRequestingSetter(this@RoadBookSearchActivity)
                ).collect(RoadBookSearchActivityPagingCollector(this@RoadBookSearchActivity))
            } else if (sourceType == SourceType.Mine.ordinal) {
                // The loading flag is posted before the request so a loading state can show at
                // once for the user's own routes.
                viewModel.isRequesting.postValue(true)
                viewModel.getFindRouteList(
                    isAll = false,
                    key = s,
                    minDistance = minDistance1,
                    maxDistance = maxDistance1,
                    minAscent = minAscent1,
                    maxAscent = maxAscent1,
                    exerciseType = exerciseType1,
                    roadBookType = roadBookType1,
                    sortType = sortType1,
                    requestCallback = RoadBookSearchActivityMineRequestingSetter(this@RoadBookSearchActivity)
                ).collect(RoadBookSearchActivityPagingCollectorWithLoading(this@RoadBookSearchActivity))
            } else if (sourceType == SourceType.Collected.ordinal) {
                // Same loading flag as Mine, followed by the collected-routes query, which takes
                // no location and no isAll flag.
                viewModel.isRequesting.postValue(true)
                viewModel.getCollectedRoutes(
                    key = s,
                    minDistance = minDistance1,
                    maxDistance = maxDistance1,
                    minAscent = minAscent1,
                    maxAscent = maxAscent1,
                    exerciseType = exerciseType1,
                    roadBookType = roadBookType1,
                    sortType = sortType1,
                    requestCallback = RoadBookSearchActivityCollectedRequestingSetter(this@RoadBookSearchActivity)
                ).collect(RoadBookSearchActivityCollectedPagingCollectorWithLoading(this@RoadBookSearchActivity))
            }
        }
    }

    /**
     * Builds the filter bottom sheet from the stored filter state. Done validates the entries,
     * converts them to request units, stores both copies of the state and reloads; Reset clears
     * everything and reloads. Nothing is stored until Done passes validation.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showFilterDialog() {
        val bottomSheetDialog = BottomSheetDialog(
            this,
            R.style.BottomSheetDialog
        )
        val layout = View.inflate(this, R.layout.dialog_filter_road_book, null)
        val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { bottomSheetDialog.dismiss() }

        //1.初始化里程和爬升筛选数据
        val tvDistance = layout.findViewById<TextView>(R.id.tvDistance)
        // Labels follow the user's unit settings from BaseActivity, and the same settings are used
        // when Done converts the typed numbers.
        val unitStr = if (mUnitTypeLength == UnitType.Metric) "km" else "mile"
        tvDistance.text = "${getString(R.string.mileage1)}(${unitStr})"

        val tvAscent = layout.findViewById<TextView>(R.id.tvAscent)
        val unitStr1 = if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"
        tvAscent.text = "${getString(R.string.climb_no_unit)}(${unitStr1})"

        val etMinDst = layout.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = layout.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = layout.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = layout.findViewById<EditText>(R.id.etMaxAscent)

        // The sheet is refilled with the text the user last typed, in the user's units, and not
        // with the converted values.
        this@RoadBookSearchActivity.minDistance?.let {
            etMinDst.setText(it)
        }

        this@RoadBookSearchActivity.maxDistance?.let {
            etMaxDst.setText(it)
        }

        this@RoadBookSearchActivity.minAscent?.let {
            etMinAscent.setText(it)
        }

        this@RoadBookSearchActivity.maxAscent?.let {
            etMaxAscent.setText(it)
        }

        val ivAllLineType = layout.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = layout.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = layout.findViewById<ImageView>(R.id.ivRoundTrip)
        // The three route-type icons act as one radio group: the initial state and every row click
        // select exactly one, and a null routeType means "all".
        when (this.routeType) {
            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.SingleWay -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = true
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.RoundTrip -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = true
            }
        }

        layout.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }

        layout.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }

        layout.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }
        //2.初始化运动类型筛选数据
        //全部运动类型，公路骑行，越野骑行
        val ivAllSportsType = layout.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = layout.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = layout.findViewById<ImageView>(R.id.ivMountainRiding)
        // Sports type follows the same radio-group pattern, with null standing for "all sports".
        when (this.sportsType) {
            //返回是否选中全部类型
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.Road -> {
                //路骑
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.MountainBiking -> {
                //越野骑行
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
        }

        layout.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }

        layout.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }

        layout.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }

        //默认隐藏
        layout.findViewById<LinearLayout>(R.id.llFriendsFirst).visibility = View.GONE
        layout.findViewById<LinearLayout>(R.id.llCollectFirst).visibility = View.GONE

        val tvAscendByTime = layout.findViewById<TextView>(R.id.tvAscendByTime)
        val tvDescendByTime = layout.findViewById<TextView>(R.id.tvDescendByTime)
        val tvSortByDistance = layout.findViewById<TextView>(R.id.tvSortByDistance)
        val tvPopularityFirst = layout.findViewById<TextView>(R.id.tvPopularityFirst)

        // The list order defines sortType: index 0 to 3 is stored in sortType and sent as
        // sortType1, so reordering this list changes the request values.
        val tvList = listOf(
            tvAscendByTime,
            tvDescendByTime,
            tvSortByDistance,
            tvPopularityFirst
        )
        // sortType only ever comes from an index into this same list, so it stays in range.
        this.sortType?.let {
            //存在且不是全部则选中
            tvList[it].isSelected = true
        }

        tvList.forEachIndexed { index, _ ->
            tvList[index].setOnClickListener {
                refreshSortStatus(index, tvList)
            }
        }

        val btnReset = layout.findViewById<Button>(R.id.btnReset)
        // The history is hidden before the reload so the list area shows the fresh unfiltered
        // results.
        btnReset.setOnClickListener {
            //关闭搜索历史的页面并等待数据
            isVisibleSearchHistoryLayout(false)
            bottomSheetDialog.dismiss()
            // Both the dialog fields and the request values are cleared here.
            reset()
            //关闭选中
            binding.searchBar.ivFilter.isSelected = false
            loadData()
        }

        val btnDone = layout.findViewById<Button>(R.id.btnDone)
        // Validates and converts all four number fields before changing any activity field, so a
        // bad entry leaves the previous filter intact and the sheet open.
        btnDone.setOnClickListener {
            //关闭搜索历史的页面并等待数据
            isVisibleSearchHistoryLayout(false)
            // The run block gives the early returns a scope; they leave the whole click listener.
            run {
                val minDst = etMinDst.text.toString()
                val maxDst = etMaxDst.text.toString()
                val minAscent = etMinAscent.text.toString()
                val maxAscent = etMaxAscent.text.toString()
                val minDstNumber: Int? = try {
                    if (minDst.isEmpty()) {
                        null
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            "%.2f",
                            ValueUnitConverter.setDistanceKmInMetric(
                                minDst.toDouble(),
                                this@RoadBookSearchActivity.mUnitTypeLength)
                        ).toDouble().times(1000).toInt()
                    }
                } catch (e: NumberFormatException) {
                    etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                    return@setOnClickListener
                }

                val maxDstNumber: Int? = try {
                    if (maxDst.isEmpty()) {
                        null
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            "%.2f",
                            ValueUnitConverter.setDistanceKmInMetric(
                                maxDst.toDouble(),
                                this@RoadBookSearchActivity.mUnitTypeLength)
                        ).toDouble().times(1000).toInt()
                    }
                } catch (e: NumberFormatException) {
                    etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                    return@setOnClickListener
                }

                val minAscentNumber: Int? = try {
                    if (minAscent.isEmpty()) {
                        null
                    } else {
                        // Ascents are converted with the height unit and truncated by toInt,
                        // without the two-decimal step used for distances.
                        ValueUnitConverter.setAltitudeInMetric(
                            minAscent.toDouble(),
                            this@RoadBookSearchActivity.mUnitTypeHeight)
                            .toInt()
                    }
                } catch (e: NumberFormatException) {
                    etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                    return@setOnClickListener
                }
                val maxAscentNumber: Int? = try {
                    if (maxAscent.isEmpty()) {
                        null
                    } else {
                        ValueUnitConverter.setAltitudeInMetric(
                            maxAscent.toDouble(),
                            this@RoadBookSearchActivity.mUnitTypeHeight)
                            .toInt()
                    }
                } catch (e: NumberFormatException) {
                    etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                    return@setOnClickListener
                }

                // The raw text is kept for refilling the sheet. When both bounds are present and
                // reversed, they are swapped: min 20 and max 5 are stored as min 5 and max 20.
                this@RoadBookSearchActivity.minDistance = if (minDst.isEmpty()) null else minDst
                this@RoadBookSearchActivity.maxDistance = if (maxDst.isEmpty()) null else maxDst
                if (minDistance != null && maxDistance != null) {
                    if (minDistance!!.toDouble() > maxDistance!!.toDouble()) {
                        minDistance = if (maxDst.isEmpty()) null else maxDst
                        maxDistance = if (minDst.isEmpty()) null else minDst
                    }
                }

                this@RoadBookSearchActivity.minAscent = if (minAscent.isEmpty()) null else minAscent
                this@RoadBookSearchActivity.maxAscent = if (maxAscent.isEmpty()) null else maxAscent
                // Same swap for the ascent text, so the sheet always reopens with min not above
                // max.
                if (this@RoadBookSearchActivity.minAscent != null && this@RoadBookSearchActivity.maxAscent != null) {
                    if (this@RoadBookSearchActivity.minAscent!!.toDouble() > this@RoadBookSearchActivity.maxAscent!!.toDouble()) {
                        this@RoadBookSearchActivity.minAscent =
                            if (maxAscent.isEmpty()) null else maxAscent
                        this@RoadBookSearchActivity.maxAscent =
                            if (minAscent.isEmpty()) null else minAscent
                    }
                }


                // If no icon were selected, the else branch would yield RoundTrip, but the click
                // handlers always keep one selected.
                this@RoadBookSearchActivity.routeType = when {
                    ivAllLineType.isSelected -> null
                    ivOneWay.isSelected -> HotRoadBookFragment.RouteType.SingleWay
                    else -> HotRoadBookFragment.RouteType.RoundTrip
                }

                this@RoadBookSearchActivity.sportsType = when {
                    ivAllSportsType.isSelected -> null
                    ivRoadRiding.isSelected -> HotRoadBookFragment.SportsType.Road
                    else -> HotRoadBookFragment.SportsType.MountainBiking
                }

                // No selected sort option gives null, meaning no sort is sent; once an option is
                // chosen it cannot be unselected except by Reset.
                val indexOfFirst = tvList.indexOfFirst { it.isSelected }
                this@RoadBookSearchActivity.sortType =
                    if (indexOfFirst == -1) null else indexOfFirst

                //标记筛选已生效
                binding.searchBar.ivFilter.isSelected = true

                // The converted bounds are ordered the same way as the text: when both exist and
                // min is greater than max, they swap. With a missing bound, the other value passes
                // through unchanged. For example, min 20000 and max 5000 become min 5000 and max
                // 20000.
                this@RoadBookSearchActivity.minDistance1 = maxDstNumber?.let { maxDstNumber1 ->  minDstNumber?.let { minDstNumber1 -> if (minDstNumber1 > maxDstNumber1) maxDstNumber1 else minDstNumber } } ?: minDstNumber
                this@RoadBookSearchActivity.maxDistance1 = maxDstNumber?.let { maxDstNumber1 ->  minDstNumber?.let { minDstNumber1 -> if (minDstNumber1 > maxDstNumber1) minDstNumber else maxDstNumber1 } } ?: maxDstNumber
                // Ascent bounds use the same ordering rule as distances.
                this@RoadBookSearchActivity.minAscent1 = maxAscentNumber?.let { maxDstNumber1 ->  minAscentNumber?.let { minAscentNumber1 -> if (minAscentNumber1 > maxDstNumber1) maxAscentNumber else minAscentNumber} } ?: minAscentNumber
                this@RoadBookSearchActivity.maxAscent1 = maxAscentNumber?.let { maxDstNumber1 ->  minAscentNumber?.let { minAscentNumber1 -> if (minAscentNumber1 > maxDstNumber1) minAscentNumber else maxAscentNumber} } ?: maxAscentNumber
                // The request types are the enum ordinals, and null (all) stays null.
                this@RoadBookSearchActivity.exerciseType1 = sportsType?.ordinal
                this@RoadBookSearchActivity.roadBookType1 = routeType?.ordinal
                this@RoadBookSearchActivity.sortType1 = this@RoadBookSearchActivity.sortType

                // The reload starts before the sheet closes; both happen on the same click.
                loadData()
                //关闭弹窗
                bottomSheetDialog.dismiss()
            }
        }

        // The sheet's parent container exists only after setContentView, so the behaviour lookup
        // must follow it.
        bottomSheetDialog.setContentView(layout)
        //控制底部弹窗完全展开且不能拖动
        val mBehavior = BottomSheetBehavior.from(layout.parent as View)
        // The sheet is forced fully open and made non-draggable so it cannot be half-collapsed
        // over the fields.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        //控制拖拽
        mBehavior.isDraggable = false

        bottomSheetDialog.show()
    }

    /**
     * Selects one sort option and deselects the rest; tapping the already selected option returns
     * early, so a choice cannot be toggled off here.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, _ ->
            tvList[index].isSelected = index == position
        }
    }

    /**
     * Clears both the text copy and the request copy of every filter, so the next loadData sends
     * no filters and the next sheet opens at defaults.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        sortType = null
        maxDistance1 = null
        minDistance1 = null
        maxAscent1 = null
        minAscent1 = null
        roadBookType1 = null
        exerciseType1 = null
        sortType1 = null
    }

    /**
     * With true, shows the empty page and fills the hot-keyword chips when the view model has any.
     * With false, shows a compose error view whose button calls loadData again. Both branches hide
     * the list by setting its alpha to 0 rather than removing it.
     */
    fun showNoDataPage(isNoData: Boolean = true) {
        if (isNoData) {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.flNetworkError.visibility = View.GONE
            binding.rvData.alpha = 0F
            if (viewModel.hotSearchKey.isNotEmpty()) {
                routeHotSearchKeyAdapter.setNewData(viewModel.hotSearchKey)
            }
        } else {
            // The compose content is set again on each call, so the retry button always calls this
            // activity's loadData.
            binding.flNetworkError.setContent {
                ErrorWithButtonItem(
                    errorMessage = getString(R.string.poor_network),
                    buttonText = getString(R.string.reload_content),
                    iconRes = R.mipmap.ic_no_network,
                    onButtonClick = {
                        loadData()
                    }
                )
            }
            binding.flNetworkError.visibility = View.VISIBLE
            binding.rvData.alpha = 0F
            binding.noDataLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)

        // Defaults to Recommend when the launcher passes no source type.
        sourceType = intent.getIntExtra(SOURCE_TYPE, SourceType.Recommend.ordinal)

        // The binding must exist before the init calls below, since each of them reaches views
        // through it.
        binding = DataBindingUtil.setContentView<ActivityRoadBookSearchBinding>(
            this,
            R.layout.activity_road_book_search
        )
        initListener()
        initSearchHistoryRecyclerView()
        initHorSearchKeyRecyclerView()
        // Starts with the history panel visible, and requestUserLocation may then start the first
        // search.
        isVisibleSearchHistoryLayout(true)
        requestUserLocation()

        binding.searchBar.apply {
            llBack.setOnClickListener {
                finish()
            }
            etContent.hint = getString(R.string.enter_place_name_id)
            // The keyboard opens at once so the user can type immediately.
            SoftKeyboardUtil.showSoftInputFromWindow(this@RoadBookSearchActivity, etContent)
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The history panel shows exactly when the box is empty; any text hides it and
                    // re-submits the stored results.
                    isVisibleSearchHistoryLayout(s != null && s.isEmpty())
                }

            })
            etContent.setOnEditorActionListener { _, actionId, _ ->
                LogUtils.d("actionId = $actionId")
                //3：IME_ACTION_SEARCH,鍵盤上面的搜索圖標
                //6：IME_ACTION_DONE,鍵盤上面的完成圖標
                if (actionId == 3 || actionId == 6) {
                    val s = binding.searchBar.etContent.text.toString()
                    LogUtils.d("搜索关键字 = $s")
                    // Blank or empty text only shows a toast; valid text is recorded in the
                    // history and searched. The listener consumes both action ids in either case.
                    if (s.isNotEmpty() && s.isNotBlank()) {
                        isVisibleSearchHistoryLayout(false)
                        addSearchHistory(s)
                        loadData()
                    } else {
                        Toast.makeText(
                            this@RoadBookSearchActivity,
                            getString(R.string.pls_input_content),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    true
                } else {
                    false
                }
            }

            llFilter.setOnClickListener {
                showFilterDialog()
            }
        }

        binding.rvData.also {
            // The adapter receives this activity as its listener for use, send, delete and collect
            // actions, plus the unit settings used to format the rows.
            mAdapter = RoadBookListAdapter(
                mActivity = this,
                mListener = this,
                unitTypeLength = mUnitTypeLength,
                unitTypeHeight = mUnitTypeHeight,
                isRecommend = sourceType == SourceType.Recommend.ordinal,
                source = RoadBookSearchActivity::class.java.name
            )
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            // The load-state observer gets the binding and the activity, so paging states can
            // switch between the list and the empty or error views.
            mAdapter.addLoadStateListener(RoadBookSearchActivityLoadStateObserver(binding, this))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The view model is scoped to this activity through the viewModels delegate.
     */
    override fun initViewModel(): RoadBookAndSegmentViewModel = viewModels<RoadBookAndSegmentViewModel>().value
    override fun isListenForTouchEvent(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isFinishOnDeviceTimeout() = false

    override fun isFinishOnBluetoothError() = false

    /**
     * avgSlope is scaled by 1000 and rounded, so 0.0123 is sent as 12; a null slope stays null and
     * a null title becomes an empty file name.
     */
    override fun onUseRoute(item: RouteInfo) {
        val elevationGain = item.totalAscent
        val averageGradient = item.avgSlope?.times(1000)?.roundToInt()
        sendRoutePlanHelper.useRoute(
            roadId = item.roadId,
            fileName = item.title ?: "",
            distance = item.distance,
            totalAscent = elevationGain,
            avgSlope = averageGradient,
            dialogComposeView = binding.dialogComposeView
        )
    }

    /**
     * Same conversions as onUseRoute, but sent through the device-send path of the helper.
     */
    override fun onSendRoute(item: RouteInfo) {
        val elevationGain = item.totalAscent
        val averageGradient = item.avgSlope?.times(1000)?.roundToInt()
        sendRoutePlanHelper.sendRouteToDevice(
            roadId = item.roadId,
            fileName = item.title ?: "",
            distance = item.distance,
            totalAscent = elevationGain,
            avgSlope = averageGradient,
            dialogComposeView = binding.dialogComposeView
        )
    }

    /**
     * The list reloads only after the returned LiveData reports true, so a failed delete leaves
     * the list unchanged.
     */
    override fun onDeleteRoute(id: Int) {
        viewModel.deleteRoute(id).observe(this, Observer {
            if (it == true) {
                loadData()
            }
        })
    }

    /**
     * Only isCollect and routeId reach the view model, and no reload follows here.
     */
    override fun onCollectRoute(
        routeId: Int,
        isCollect: Int,
        isCollectedPage: Boolean,
        isSelf: Boolean
    ) {
        lifecycleScope.launch {
            viewModel.routeUserBehaviorAction(isCollect, routeId)
        }
    }

    companion object {

        const val SOURCE_TYPE = "SOURCE_TYPE"
        @JvmStatic
        fun jump(packageContext: Context, sourceType: Int) {
            val intent = Intent(packageContext, RoadBookSearchActivity::class.java)
            intent.putExtra(SOURCE_TYPE, sourceType)
            packageContext.startActivity(intent)
        }

        /**
         * A click on the filter sheet handed on by a listener object that captured the sheet's
         * fields: it runs the sheet's Done, which reads the same fields and searches.
         */
        @JvmStatic
        fun onSearchClick(
            activity: RoadBookSearchActivity,
            etMinDst: EditText, etMaxDst: EditText, etMinAscent: EditText, etMaxAscent: EditText,
            iv1: ImageView, iv2: ImageView, iv3: ImageView, iv4: ImageView,
            list: List<*>,
            dialog: BottomSheetDialog,
            view: View
        ) {
            // Runs the sheet's Done button unless the clicked view is that button itself, which
            // keeps a Done click from looping back into itself. Nothing happens when the dialog
            // has no such button.
            dialog.findViewById<Button>(R.id.btnDone)?.takeIf { it !== view }?.performClick()
        }

        /**
         * The ordinals of these constants are what jump receives and what loadData compares
         * sourceType against, so their order matters.
         */
        enum class SourceType {
            Recommend, //推荐
            Mine,      //我的
            Collected, //已收藏
        }
    }
}
