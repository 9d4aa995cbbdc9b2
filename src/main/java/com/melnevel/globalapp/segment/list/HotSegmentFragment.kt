/*
 * Shows a paged list of recommended segments, with pull-to-refresh, load-more, search, and a
 * filter dialog. Every load runs through getData, which returns a Flow from the activity-scoped
 * SegmentListViewModel. It uses the filter endpoint when any filter field is set, and the
 * location-based endpoint otherwise. The location path may first ask for location permission and a
 * location fix. The refresh and load-more listeners share the page counter and the adapter:
 * refresh replaces the data from page 1, and load-more appends the next page.
 */
package com.melnevel.globalapp.segment.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.databinding.FragmentSegmentListBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.search.SegmentSearchActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import com.scwang.smartrefresh.header.MaterialHeader
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/*
    热门赛段
 */
class HotSegmentFragment : Fragment() {

    /**
     * The ordinal is sent as the segmentsType number in showFilterData, so the order of the
     * constants is part of the request: Sprint is 0 and Other is 3.
     */
    enum class SegmentsType {
        Sprint,
        Climb,
        Downhill,
        Other
    }

    /**
     * The ordinal is sent as roadSurfaceStatus, so the order matters: Pavement is 0, OffRoad 1,
     * Soil 2 and Mix 3.
     */
    enum class RoadType {
        Pavement,
        OffRoad,
        Soil,
        Mix
    }

    /**
     * Set in onAttach and cleared in onDetach; it is handed to the adapter and told whether the
     * add button should show.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    lateinit var mAdapter: MySegmentListAdapter
    lateinit var binding: FragmentSegmentListBinding

    /**
     * Scoped to the host activity, so any other code that requests it from the same activity gets
     * the same instance.
     */
    private val viewModel: SegmentListViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
        )[SegmentListViewModel::class.java]
    }

    /**
     * Copied from the host SegmentListActivity in onCreate; the filter conversion in getData and
     * the adapter both read it.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric // 单位（公里、英里）
    private var mUnitTypeHeight: UnitType = UnitType.Metric // 单位（米、英尺）

    /**
     * Both endpoints read this counter. Refresh resets it to 1, and load-more increments it before
     * the request and decrements it again if the request fails.
     */
    var page = 1 // 请求第几页数据

    /**
     * These filter values are raw text in the user's units. When all seven fields are null,
     * getData takes the location path instead of the filter endpoint.
     */
    var minDistance: String? = null
    var maxDistance: String? = null
    var minAscent: String? = null
    var maxAscent: String? = null
    var segmentsType: SegmentsType? = null
    var sortType: Int? = null
    var roadType: RoadType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener interface; any other host makes attaching throw at
        // once.
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnRoutePlanAndSegmentListListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a SegmentListActivity, or this cast throws ClassCastException.
        mUnitTypeLength = (requireActivity() as SegmentListActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as SegmentListActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSegmentListBinding.inflate(inflater, container, false)

        // 初始化 SwipeRefreshLayout
        initRefreshLayout()

        binding.rvList.apply {
            // Built before the list is shown. An item click opens that segment's detail screen and
            // records an analytics event.
            mAdapter = MySegmentListAdapter(requireActivity(), listener, mUnitTypeLength, mUnitTypeHeight)
            mAdapter.itemClickListener = { id ->
                jump(id)
                EventTracker.trackEvent(EventConstants.STAGE_LIST_STAGE_DETAILS_CLICK)
            }
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The add button shows only while the list is idle; it hides during dragging
                    // or settling.
                    listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }

        binding.searchBar.llSearch.setOnClickListener {
            SegmentSearchActivity.jump(requireContext(), 0)
        }
        binding.searchBar.llFilter.apply {
            this.isVisible = true
            this.setOnClickListener { showFilterDialog() }
        }
        return binding.root
    }

    /**
     * 初始化刷新布局
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(context).apply { setColorSchemeColors(ContextCompat.getColor(context, com.melnevel.globalapp.R.color.black)) })
            // 下拉刷新监听
            setOnRefreshListener {
                // Page is reset to 1 before getData, so both endpoints return the first page, and
                // collect replaces the whole adapter list.
                lifecycleScope.launch {
                    page = 1
                    getData()
                        .onStart {
                            // Runs before each fetch and restores the list that an earlier error
                            // or empty state hid.
                            binding.flNoData.isGone = true
                            binding.refreshLayout.isVisible = true
                            binding.rvList.alpha = 1f
                        }
                        .catch { ex ->
                            LogUtils.e("catch = ${ex.stackTraceToString()}")
                            // On failure, the list is replaced by a network error view. Its button
                            // calls loadData, which starts a fresh auto-refresh.
                            finishRefresh()
                            binding.flNoData.setContent {
                                val errorMessage = getString(com.melnevel.globalapp.R.string.poor_network)
                                val buttonContent = getString(com.melnevel.globalapp.R.string.reload_content)
                                val errorImageResource = com.melnevel.globalapp.R.mipmap.ic_no_network // 使用一个适当的错误图标
                                ErrorWithButtonItem(errorMessage, buttonContent, errorImageResource) {
                                    // 点击错误视图中的加载按钮后触发加载操作
                                    loadData()
                                }
                            }
                            binding.flNoData.isVisible = true
                            binding.refreshLayout.isGone = true
                            binding.rvList.alpha = 0f
                        }
                        .onCompletion {
                            LogUtils.d("refreshData onCompletion")
                            // 完成刷新，隐藏进度条
                            finishRefresh()
                        }
                        .collect { data ->
                            LogUtils.d("refreshData collect")
                            // 成功获取数据后的处理
                            mAdapter.setNewData(data)
                            // 不足一页时标记没有更多数据
                            if (data.size < 10) {
                                // A page with fewer than 10 items counts as the last one. For
                                // example, 7 results disable further load-more.
                                finishRefreshWithNoMoreData()
                            } else {
                                finishRefresh()
                            }

                            if (data.isNotEmpty()) {
                                binding.rvList.isVisible = true
                            }

                            // 列表没有数据的空页面
                            if (data.isEmpty() && isAdded) {
                                // The empty state is drawn only while the fragment is still added,
                                // because getString needs an attached context. Its button sends
                                // the user to segment creation in the host activity.
                                binding.flNoData.setContent {
                                    val errorMessage = getString(com.melnevel.globalapp.R.string.no_stage_yet)
                                    val buttonContent = getString(com.melnevel.globalapp.R.string.create_a_stage)
                                    val errorImageResource = com.melnevel.globalapp.R.mipmap.no_collected // 使用一个适当的错误图标
                                    ErrorWithButtonItem(errorMessage, buttonContent, errorImageResource) {
                                        (activity as? SegmentListActivity)?.toCreateSegment()
                                    }
                                }

                                binding.flNoData.isVisible = true
                                binding.refreshLayout.isGone = true
                                binding.rvList.alpha = 0f
                            }
                        }
                }
            }
            setOnLoadMoreListener {
                lifecycleScope.launch {
                    // Page is advanced before the request. If it fails, catch steps it back: a
                    // failed load of page 3 leaves page at 2, so the next attempt asks for page 3
                    // again.
                    page++
                    getData()
                        .catch {
                            page--
                            finishLoadMore()
                            ToastUtils.showShort(com.melnevel.globalapp.R.string.poor_network)
                        }
                        .onCompletion {
                            LogUtils.d("OnLoadMore onCompletion")
                        }
                        .collect { data ->
                            LogUtils.d("OnLoadMore collect")
                            // 成功获取数据后的处理
                            mAdapter.addData(data)
                            // 不足一页时标记没有更多数据
                            if (data.size < 10) finishLoadMoreWithNoMoreData()
                            // 否则返回 finishLoadMore() 代表此次加载更多成功
                            else finishLoadMore()
                        }
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is no longer attached to an activity.
     */
    private fun jump(id: String) {
        activity?.let {
            SegmentDetailActivity.jump(it, id, null)
        }
    }

    // 重置
    private fun reset() {
        // Clears all seven filter fields, so the next getData goes back to the location-based
        // endpoint.
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        segmentsType = null
        roadType = null
        sortType = null
    }

    /**
     * Requests the page currently held in page. A null lat and lng are passed through unchanged
     * when no location is known.
     */
    private fun requestSegmentListData(lat: Double?, lng: Double?): Flow<List<SegmentInfo>> {
        return viewModel.getNewRecommendSegmentList(lat, lng, page)
    }

    /**
     * Created on first use, because it needs a context that is only available after attach.
     */
    private val commonLocationUtil by lazy { CommonLocationUtil(requireContext()) }

    /**
     * Resumes the suspended getData with a Flow. A granted request asks for a location fix; a
     * denied request resumes at once with null coordinates. Only a grant of every listed
     * permission leads to a location request.
     */
    private fun doLocation(continuation: Continuation<Flow<List<SegmentInfo>>>, permissionList: List<String>) {
        XXPermissions.with(this).permission(permissionList).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    LogUtils.d("推荐赛段-----请求位置")
                    lifecycleScope.launch {
                        commonLocationUtil.requestLocationUpdates(object : OnLocationListener {
                            override fun onLocationSuccess(location: CommonLocationBean) {
                                LogUtils.d("获取定位--> 首页 成功  = ${location.longitude},${location.latitude}")
                                val lat: Double = location.latitude
                                val lng: Double = location.longitude
                                // Caching the fix means the next getData finds a stored location
                                // and resumes straight away, without asking for permission again.
                                LocalCacheManager.getInstance().saveUserLatLng(lat.toString(), lng.toString())
                                LogUtils.d(" 推荐赛段 获取定位成功 lat = $lat , lon = $lng ")
                                continuation.resume(requestSegmentListData(lat, lng))
                            }

                            override fun onLocationFailure(errorMsg: String) {
                                LogUtils.d("获取定位--> 首页 失败 $errorMsg")
                                // A failed fix still loads the list, with no coordinates.
                                continuation.resume(requestSegmentListData(null, null))
                            }
                        })
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                LogUtils.d("推荐赛段-----无定位权限")
                continuation.resume(requestSegmentListData(null, null))
            }
        })
    }

    // 获取数据
    suspend fun getData(): Flow<List<SegmentInfo>> {
        // 筛选值按当前单位换算为公制：距离换算后转为米，爬升换算为米
        if (minDistance != null ||
            maxDistance != null ||
            minAscent != null ||
            maxAscent != null ||
            segmentsType != null ||
            roadType != null ||
            sortType != null
        ) {
            val mMinDistance = try {
                if (minDistance != null) {
                    val setDistanceKm = ValueUnitConverter.setDistanceKmInMetric(minDistance!!.toDouble(), mUnitTypeLength)
                    (String.format(Locale.ENGLISH, "%.2f", setDistanceKm).toDouble() * 1000).toInt()
                } else {
                    null
                }
            } catch (ex: NumberFormatException) {
                // Input such as "abc" lands here. The later as? Int cast yields null for any
                // result that is not an Int.
                LogUtils.d("error mMinDistance " + ex.message)
            }

            val mMaxDistance = try {
                if (maxDistance != null) {
                    val setDistanceKm = ValueUnitConverter.setDistanceKmInMetric(maxDistance!!.toDouble(), mUnitTypeLength)
                    (String.format(Locale.ENGLISH, "%.2f", setDistanceKm).toDouble() * 1000).toInt()
                } else {
                    null
                }
            } catch (ex: NumberFormatException) {
                LogUtils.d("error mMaxDistance " + ex.message)
            }

            val mMinAscent = try {
                if (minAscent != null) {
                    // Ascent is converted to metres, and toInt drops the fraction: 328.9 becomes
                    // 328.
                    ValueUnitConverter.setAltitudeInMetric(minAscent!!.toDouble(), mUnitTypeHeight).toInt()
                } else {
                    null
                }
            } catch (ex: NumberFormatException) {
                LogUtils.d("error mMinAscent " + ex.message)
            }
            val mMaxAscent = try {
                if (maxAscent != null) {
                    ValueUnitConverter.setAltitudeInMetric(maxAscent!!.toDouble(), mUnitTypeHeight).toInt()
                } else {
                    null
                }
            } catch (ex: NumberFormatException) {
                LogUtils.d("error mMaxAscent " + ex.message)
            }

            // 解析失败的筛选值不参与筛选
            return showFilterData(
                mMinDistance as? Int,
                mMaxDistance as? Int,
                mMinAscent as? Int,
                mMaxAscent as? Int,
                segmentsType?.ordinal,
                roadType?.ordinal,
                sortType,
            )
        } else {
            // getData suspends here until one branch resumes it with a Flow. The network request
            // only runs when the caller collects that Flow.
            return suspendCoroutine { continuation ->
                // 先判断 当前本地是否获取到定位成功了
                val isNotObtainedUserLocation = LocalCacheManager.getInstance().isNotObtainedUserLocation()
                // Parsed from the strings that saveUserLatLng stored.
                val preLat = if (isNotObtainedUserLocation) {
                    null
                } else {
                    LocalCacheManager.getInstance().userLat.toDouble()
                }
                val preLng = if (isNotObtainedUserLocation) {
                    null
                } else {
                    LocalCacheManager.getInstance().userLng.toDouble()
                }
                // Permission and location are requested only when no location is cached and the
                // list is empty. In every other case the call resumes at once with the cached
                // coordinates, which may be null. For example, a load-more with no cached location
                // requests with null lat and lng.
                if (LocalCacheManager.getInstance().isNotObtainedUserLocation() && mAdapter.data.isEmpty()) {
                    LogUtils.d(" 热门赛段定位权限没有 ====== ")
                    // 判断是否有权限授权
                    val permissionList: List<String> = listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    // Location is requested directly when permission is already granted.
                    // Otherwise, in the CN region, an explanation dialog comes first and
                    // doLocation runs from its callback.
                    if (!XXPermissions.isGranted(requireContext(), permissionList)) {
                        // 判断是否需要弹窗
                        if (Util.isCN()) {
                            CommonUtils.showPermissionDialogDesc(
                                "定位权限说明：\n用于搜索附近位置的赛段。",
                                requireContext(),
                            ) {
                                // 需要定位
                                doLocation(continuation, permissionList)
                            }
                        } else {
                            // 需要定位
                            doLocation(continuation, permissionList)
                        }
                    } else {
                        // 需要定位
                        doLocation(continuation, permissionList)
                    }
                } else {
                    continuation.resume(requestSegmentListData(preLat, preLng))
                }
            }
        }
    }

    /**
     * Every reload goes through the refresh listener, including the first load, the error view's
     * reload button, and applying or resetting filters. Each reload therefore restarts from page
     * 1.
     */
    fun loadData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the adapter's scroll callbacks no longer reach an activity that is gone.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d(" onViewCreated == ")
        // The first load happens once the view and the adapter exist, because getData reads
        // mAdapter.data.
        loadData()
    }

    /**
     * Opens the activity's filter dialog with the current values. The first callback stores the
     * chosen values and reloads; the positional parameters marked with underscores are ignored.
     * The second callback clears all filters and reloads.
     */
    fun showFilterDialog() {
        (requireActivity() as SegmentListActivity).showSegmentFilterDialog(
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            segmentsType,
            roadType,
            sortType,
            { mMinDistance, _, mMaxDistance, _, mMinAscent, _, mMaxAscent, _, mSegmentsType, mRoadType, mSortType ->

                minDistance = mMinDistance
                maxDistance = mMaxDistance
                minAscent = mMinAscent
                maxAscent = mMaxAscent
                segmentsType = mSegmentsType
                roadType = mRoadType
                sortType = mSortType

                // The filter icon is kept selected in both this fragment's search bar and the
                // activity's search bar, so the two show the same state.
                binding.searchBar.ivFilter.isSelected = true
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected = true
                loadData()
            },
            {
                reset()
                binding.searchBar.ivFilter.isSelected = false
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected = false
                loadData()
            },
        )
    }

    // 筛选后调用的接口
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null,
    ): Flow<List<SegmentInfo>> {
        // The leading 0 is passed through unchanged. pageIndex follows page, so load-more pages
        // through filtered results the same way it does through recommended ones.
        return viewModel.getNewSegmentFindList(
            0,
            minDistance = minDistance,
            maxDistance = maxDistance,
            minAscent = minAscent,
            maxAscent = maxAscent,
            segmentsType = segmentsType,
            roadSurfaceStatus = roadSurfaceStatus,
            sortType = sortType,
            pageIndex = page,
        )
    }

    companion object {
        /**
         * Creates the fragment without arguments; all of its state starts at its defaults, and the
         * first load runs in onViewCreated.
         */
        fun newInstance(): HotSegmentFragment = HotSegmentFragment()
    }
}
