/*
 * Shows a pull-to-refresh, paged list of segments, requested from the view model with find type 2
 * and optionally narrowed by filters chosen in the host activity's filter dialog. A refresh sets
 * page to 1 and replaces the adapter's data. Load-more increments page and appends, and it rolls
 * page back if the request fails. getData builds each request from the filter fields, converting
 * the user's distance and ascent text into metres. Empty or failed results swap the list for a
 * composed message in flNoData, and the host must be a SegmentListActivity implementing
 * OnRoutePlanAndSegmentListListener.
 */
package com.melnevel.globalapp.segment.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.databinding.FragmentSegmentListBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.search.SegmentSearchActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.Locale

class CollectedSegmentFragment : Fragment() {
    /**
     * Scoped to the activity, so the activity and every fragment using the same provider share one
     * SegmentListViewModel; lazy means it is only resolved after the fragment is attached.
     */
    private val viewModel: SegmentListViewModel by lazy { ViewModelProvider(requireActivity()).get(SegmentListViewModel::class.java) }

    /**
     * @see [OnRoutePlanAndSegmentListListener]
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSegmentListBinding

    /**
     * Created in onCreateView; the refresh and load-more callbacks write their results into it.
     */
    lateinit var mAdapter: MySegmentListAdapter

    //最小长度
    var minDistance: String? = null

    //最大长度
    var maxDistance: String? = null

    //最小高度
    var minAscent: String? = null

    //最大高度
    var maxAscent: String? = null

    //分段类型
    var segmentsType: HotSegmentFragment.SegmentsType? = null

    //路面状况
    var roadType: HotSegmentFragment.RoadType? = null
    /**
     * The filter fields hold raw text in the user's display units. getData treats all seven being
     * null as "no filter", while sortType is passed on unchanged.
     */
    var sortType: Int? = null
    /**
     * Copied from the activity in onCreate; Metric is only the value before that. Both units go to
     * the adapter and to the converters in getData.
     */
    private var mUnitTypeLength = UnitType.Metric
    private var mUnitTypeHeight = UnitType.Metric
    /**
     * Enforces the listener contract at attach time, so any other host fails immediately; onDetach
     * clears the reference again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanAndSegmentListListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the host to SegmentListActivity, so a different host throws ClassCastException
        // here.
        mUnitTypeLength = (requireActivity() as SegmentListActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as SegmentListActivity).mUnitTypeHeight
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSegmentListBinding.inflate(inflater, container, false)

        // Must run before loadData, because autoRefresh only fetches through the refresh listener
        // installed there.
        initRefreshLayout()

        binding.rvList.apply {
            mAdapter = MySegmentListAdapter(
                mActivity = requireActivity(),
                mListener = listener, unitTypeLength = mUnitTypeLength, unitTypeHeight = mUnitTypeHeight, isMine = false, isCollectedPage = true
            )
            // A tapped item opens its detail screen and logs an analytics event.
            mAdapter.itemClickListener = {
                jump(it)
                EventTracker.trackEvent(EventConstants.STAGE_LIST_STAGE_DETAILS_CLICK)
            }
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The host shows its add button only while the list is idle and hides it
                    // during any drag or fling.
                    listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }

        // A true value from the shared flag reloads and returns to the top, while false and null
        // are ignored. Binding to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.isRefreshingCollectedSegment.observe(viewLifecycleOwner) {
            LogUtils.e("isRefreshing = $it")
            if (it != null) {
                if (it) {
                    loadData()
                    binding.rvList.scrollToPosition(0)
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        0,
                        0
                    )
                }
            }
        }
        binding.searchBar.llSearch.setOnClickListener {
            // Passes 2, the same value this page uses as findType in its requests.
            SegmentSearchActivity.jump(requireContext(), 2)
        }
        binding.searchBar.llFilter.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                showFilterDialog()
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * One-based index of the page to request next. It is shared by the refresh and load-more
     * coroutines.
     */
    var page: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d(" onViewCreated == ")
        // First load happens once the view exists.
        loadData()
    }

    /**
     * Does not fetch directly: autoRefresh animates the header and fires the refresh listener,
     * which performs the request.
     */
    fun loadData() {
        binding.refreshLayout.autoRefresh()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.let {
            it.setRefreshHeader(MaterialHeader(it.context).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
            })
            it.setOnRefreshListener { refreshLayout ->
                lifecycleScope.launch {
                    // Reset before getData runs, because getData reads page when it builds the
                    // flow.
                    page = 1
                    // Undoes the hiding done by an earlier empty or error state before new data
                    // arrives.
                    getData().onStart {
                        binding.flNoData.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.rvList.alpha = 1f
                    }.catch { e ->
                        LogUtils.e("catch = " + e.stackTraceToString())
                        // On failure, the header is released and a network-error message replaces
                        // the list. Its button re-enters the same path through loadData.
                        refreshLayout.finishRefresh()
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                getString(R.string.poor_network),
                                getString(R.string.reload_content),
                                R.mipmap.ic_no_network
                            ) {
                                loadData()
                            }
                        }
                        binding.flNoData.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                        // Alpha 0 hides the list behind the message; onStart restores it to 1.
                        binding.rvList.alpha = 0f
                    }.onCompletion {
                        LogUtils.d("refreshData onCompletion")
                        // onCompletion runs whether the flow finished normally or with an error.
                        refreshLayout.finishRefresh()
                    }.collect {
                        LogUtils.d("refreshData collect")
                        mAdapter.setNewData(it)
                        // A page holds 10 items, so fewer means the last page. For example, 7
                        // items disables load-more, while exactly 10 leaves it on.
                        if (it.size < 10) {
                            refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            refreshLayout.finishRefresh()
                        }
                        if (it.isNotEmpty()) {
                            binding.rvList.visibility = View.VISIBLE
                        }
                        if (it.isEmpty()) {
                            // The isAdded check matters because getString and the activity lookup
                            // need an attached fragment. An empty result offers to create a
                            // segment through the host activity.
                            if (isAdded) {
                                binding.flNoData.setContent {
                                    ErrorWithButtonItem(
                                        getString(R.string.no_stage_yet),
                                        getString(R.string.create_a_stage),
                                        R.mipmap.no_collected
                                    ) {
                                        (activity as? SegmentListActivity)?.toCreateSegment()
                                    }
                                }
                                binding.flNoData.visibility = View.VISIBLE
                                binding.refreshLayout.visibility = View.GONE
                                binding.rvList.alpha = 0f
                            }
                        }

                    }
                }
            }
            it.setOnLoadMoreListener { refreshLayout ->
                lifecycleScope.launch {
                    // Incremented before the request, and the catch block decrements it. A failed
                    // request for page 3 therefore leaves page at 2, so the next load-more asks
                    // for page 3 again.
                    page++
                    getData().catch { e ->
                        page--
                        refreshLayout.finishLoadMore()
                        ToastUtils.showShort(R.string.poor_network)
                    }.onCompletion {
                        LogUtils.d("OnLoadMore onCompletion")
                    }.collect {
                        LogUtils.d("OnLoadMore collect")
                        // Appends to the items already shown, unlike setNewData on refresh.
                        mAdapter.addData(it)
                        if (it.size < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    /**
     * With no filter set, only find type and page are sent. Otherwise every non-null bound is
     * converted to metres, and a bound that cannot be parsed is dropped.
     */
    internal fun getData(): Flow<List<SegmentInfo>> {
        if (
            minDistance == null &&
            maxDistance == null &&
            minAscent == null &&
            maxAscent == null &&
            segmentsType == null &&
            roadType == null &&
            sortType == null
        ) {
            return viewModel.getNewSegmentFindList(
                findType = 2,
                pageIndex = page
            )
        } else {
            val minDis: Int? = try {
                if (minDistance != null) String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(
                        minDistance?.toDouble() ?: 0.0,
                        mUnitTypeLength
                    )
                ).toDouble()
                    .times(1000).toInt() else null
            } catch (e: NumberFormatException) {
                LogUtils.d("error minDistance ${e.message}")
                null
            }
            val maxDis: Int? = try {
                if (maxDistance != null) String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(
                        maxDistance?.toDouble() ?: 0.0,
                        mUnitTypeLength
                    )
                ).toDouble()
                    .times(1000).toInt() else null
            } catch (e: NumberFormatException) {
                LogUtils.d("error maxDistance ${e.message}")
                null
            }
            // Ascent is not rounded: toInt truncates, so a converted 12.9 becomes 12.
            val minUphillHeight: Int? = try {
                if (minAscent != null) {
                    ValueUnitConverter.setAltitudeInMetric(
                        minAscent?.toDouble() ?: 0.0,
                        mUnitTypeHeight
                    ).toInt()
                } else null
            } catch (e: NumberFormatException) {
                LogUtils.d("error minAscent ${e.message}")
                null
            }
            val maxUphillHeight: Int? = try {
                if (maxAscent != null) ValueUnitConverter.setAltitudeInMetric(
                    maxAscent?.toDouble() ?: 0.0,
                    mUnitTypeHeight
                ).toInt() else null
            } catch (e: NumberFormatException) {
                LogUtils.d("error maxAscent ${e.message}")
                null
            }
            // Enum ordinals are sent as integers, so reordering the constants in SegmentsType or
            // RoadType changes the values sent.
            return showFilterData(
                minDistance = minDis,
                maxDistance = maxDis,
                minAscent = minUphillHeight,
                maxAscent = maxUphillHeight,
                segmentsType = segmentsType?.ordinal,
                roadSurfaceStatus = roadType?.ordinal,
                sortType = sortType
            )
        }
    }

    /**
     * Uses the same find type 2 and the current page as the unfiltered request, adding the
     * converted bounds.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null
    ): Flow<List<SegmentInfo>> {
        return viewModel.getNewSegmentFindList(
            findType = 2,
            minDistance = minDistance,
            maxDistance = maxDistance,
            minAscent = minAscent,
            maxAscent = maxAscent,
            segmentsType = segmentsType,
            roadSurfaceStatus = roadSurfaceStatus,
            sortType = sortType,
            pageIndex = page
        )
    }

    /**
     * Clearing all seven fields sends getData back to its unfiltered branch.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        segmentsType = null
        roadType = null
        sortType = null
    }

    private fun jump(id: String) {
        // Navigation is skipped if the fragment is no longer attached.
        activity?.let { SegmentDetailActivity.jump(it, id) }
    }

    /**
     * Current values are passed so the dialog opens preselected; the index arguments of the
     * confirm callback are ignored. Both callbacks reload through loadData, so results restart at
     * page 1.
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
            { minDistance, minDistanceIndex, maxDistance, maxDistanceIndex, minAscent, minAscentIndex, maxAscent, maxAscentIndex, segmentsType, roadSurfaceStatus, sortType
            ->
                this@CollectedSegmentFragment.minDistance = minDistance
                this@CollectedSegmentFragment.maxDistance = maxDistance
                this@CollectedSegmentFragment.minAscent = minAscent
                this@CollectedSegmentFragment.maxAscent = maxAscent
                this@CollectedSegmentFragment.segmentsType = segmentsType
                this@CollectedSegmentFragment.roadType = roadSurfaceStatus
                this@CollectedSegmentFragment.sortType = sortType
                // The filter icon is marked selected in both this fragment's search bar and the
                // activity's, so the two stay in step.
                binding.searchBar.ivFilter.isSelected=true
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected=true
                loadData()
            },
            {
                // 重置条件
                reset()
                // After a reset, both filter icons are unselected and the list reloads unfiltered.
                binding.searchBar.ivFilter.isSelected=false
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected=false
                loadData()
            }
        )
    }

    companion object {
        /**
         * Takes no arguments; the units and listener come from the host activity once attached.
         */
        fun newInstance() = CollectedSegmentFragment()
    }

}
