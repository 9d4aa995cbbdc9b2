/*
 * Shows the user's own segments in a paged, pull-to-refresh list that can be narrowed by filters.
 * Every reload goes through loadData, which starts the refresh layout's auto-refresh. The refresh
 * listener then resets page to 1, collects getData and either replaces the adapter contents or
 * shows an error or empty state. Load-more raises page and appends the results. The page counter,
 * the filter fields and mAdapter are shared across these paths, and reloads can also be triggered
 * by the view model's LiveData, RxBus events and the filter dialog callbacks.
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
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.databinding.FragmentSegmentListBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.search.SegmentSearchActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import com.scwang.smartrefresh.header.MaterialHeader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MySegmentFragment : Fragment() {

    lateinit var binding: FragmentSegmentListBinding

    /**
     * One-based page number. The refresh and load-more listeners change it, and getData and
     * showFilterData read it when a query is built.
     */
    private var page = 1

    /**
     * Uses the plain query when all seven filter fields are null. If any one is set, even sortType
     * alone, it converts the strings to metric integers and uses the filtered query. For
     * distances, the converter's kilometre result is formatted to two decimals with an English
     * locale, parsed back, multiplied by 1000 and truncated. For example, 5.5 becomes "5.50", then
     * 5500.0, then 5500.
     */
    private fun getData(): Flow<List<SegmentInfo>> = if (minDistance == null && maxDistance == null && minAscent == null && maxAscent == null
        && segmentsType == null && roadType == null && sortType == null
    ) {
        viewModel.getNewSegmentFindList(1, pageIndex = page)
    } else {
        var mMinDistance: Int? = null
        var mMaxDistance: Int? = null
        var mMinAscent: Int? = null
        var mMaxAscent: Int? = null
        // A string that fails to parse leaves that bound null, so the filter is sent without it
        // instead of failing the whole query.
        try {
            mMinDistance = if (minDistance != null) String.format(
                Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(
                    minDistance!!.toDouble(), mUnitTypeLength
                )
            ).toDouble().times(1000).toInt() else null
        } catch (e: NumberFormatException) {
            LogUtils.d("error mMinDistance ${e.message}")
        }
        try {
            mMaxDistance = if (maxDistance != null) String.format(
                Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(
                    maxDistance!!.toDouble(), mUnitTypeLength
                )
            ).toDouble().times(1000).toInt() else null
        } catch (e: NumberFormatException) {
            LogUtils.d("error mMaxDistance ${e.message}")
        }
        try {
            // Ascent is converted with setAltitudeInMetric and truncated to an integer, with no
            // ×1000 scaling.
            mMinAscent =
                minAscent?.let { ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt() }
        } catch (e: NumberFormatException) {
            LogUtils.d("error mMinAscent ${e.message}")
        }
        try {
            mMaxAscent =
                maxAscent?.let { ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt() }
        } catch (e: NumberFormatException) {
            LogUtils.d("error mMaxAscent ${e.message}")
        }
        // The enums are passed as their ordinals, so reordering the constants of either enum
        // changes the values sent.
        val segmentsTypeOrdinal = segmentsType?.ordinal
        val roadTypeOrdinal = roadType?.ordinal

        showFilterData(mMinDistance, mMaxDistance, mMinAscent, mMaxAscent, segmentsTypeOrdinal, roadTypeOrdinal, sortType)
    }


    /**
     * Scoped to the host activity, so this fragment and the activity share one view model
     * instance.
     */
    private val viewModel: SegmentListViewModel by lazy {
        ViewModelProvider(requireActivity())[SegmentListViewModel::class.java]
    }

    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        // Header spinner colour.
        refreshLayout.setRefreshHeader(MaterialHeader(refreshLayout.context).apply {
            //下拉颜色
            setColorSchemeColors(
                ContextCompat.getColor(
                    context, R.color.black
                )
            )
        })
        // Main load path, reached from pull-down and from loadData through autoRefresh.
        refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // Reset before getData runs, because getData reads page when it builds the query.
                page = 1
                // Undoes an earlier error or empty state by hiding flNoData and making the list
                // visible again.
                getData().onStart {
                    binding.flNoData.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.rvList.alpha = 1f
                }.catch { e ->
                    LogUtils.e("catch = ${e.stackTraceToString()}")
                    refreshLayout.finishRefresh()
                    // On failure, shows a network error view whose button calls loadData to retry.
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            getString(R.string.poor_network),
                            getString(R.string.reload_content),
                            R.mipmap.ic_no_network
                        ) { loadData() }
                    }
                    binding.flNoData.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    binding.rvList.alpha = 0f
                }.onCompletion {
                    LogUtils.d("refreshData onCompletion")
                    // Runs after both catch and collect, so finishRefresh may be called twice.
                    refreshLayout.finishRefresh()
                }.collect { list ->
                    LogUtils.d("refreshData collect")
                    mAdapter.setNewData(list)
                    // A result with fewer than 10 items is treated as the last page. For example,
                    // 7 items disables further load-more.
                    if (list.size < 10) {
                        refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        refreshLayout.finishRefresh()
                    }
                    if (list.isNotEmpty()) {
                        binding.rvList.visibility = View.VISIBLE
                    }
                    // isAdded guards the getString calls inside the composable. The create button
                    // only acts when the host is a SegmentListActivity.
                    if (list.isEmpty() && isAdded) {
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                getString(R.string.no_stage_yet),
                                getString(R.string.create_a_stage),
                                R.mipmap.no_collected
                            ) { (activity as? SegmentListActivity)?.toCreateSegment() }
                        }

                        binding.flNoData.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                        binding.rvList.alpha = 0f
                    }
                }
            }
        }
        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                // The page is raised before the query. On failure it is lowered again, so if page
                // 3 fails, page goes back to 2 and the next load-more asks for page 3 again.
                page = page.plus(1)
                getData().catch {
                    page = page.minus(1)
                    refreshLayout.finishLoadMore()
                    ToastUtils.showShort(R.string.poor_network)
                }.onCompletion {
                    LogUtils.d("OnLoadMore onCompletion")
                }.collect { list ->
                    LogUtils.d("OnLoadMore collect")
                    // Appends to the existing rows, unlike the refresh path, which replaces them.
                    mAdapter.addData(list)
                    if (list.size < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }


    /**
     * Both units are copied from the host in onCreate, then used by getData's conversion and
     * passed to the adapter.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric
    private var listener: OnRoutePlanAndSegmentListListener? = null

    lateinit var mAdapter: MySegmentListAdapter

    /**
     * Fails fast when the host does not implement the listener interface the adapter and scroll
     * listener rely on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanAndSegmentListListener")
        }
    }

    /**
     * Casts the host to SegmentListActivity, which throws ClassCastException under any other
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnitTypeLength = (requireActivity() as SegmentListActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as SegmentListActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binding must exist before initRefreshLayout and registerExBusEvent, which both read it.
        binding = FragmentSegmentListBinding.inflate(inflater, container, false)
        initRefreshLayout()
        registerExBusEvent()
        binding.rvList.apply {
            mAdapter = MySegmentListAdapter(
                mActivity = requireActivity(),
                mListener = listener,
                unitTypeLength = mUnitTypeLength,
                unitTypeHeight = mUnitTypeHeight,
                isMine = true
            ).apply {
                // A row click opens the detail screen and records an analytics event.
                itemClickListener = { id ->
                    jump(id)
                    EventTracker.trackEvent(EventConstants.STAGE_LIST_STAGE_DETAILS_CLICK)
                }
            }
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The host's add button is shown only while the list is idle and hidden during
                    // any scroll.
                    listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })

        }

        // A true value forces a reload. Null or false is ignored.
        viewModel.isRefreshingMySegment.observe(viewLifecycleOwner) { isRefresh ->
            LogUtils.e("isRefreshing = $isRefresh")
            isRefresh?.let {
                if (it) {
                    loadData()
                }
            }
        }
        binding.searchBar.llSearch.setOnClickListener {
            SegmentSearchActivity.jump(requireContext(), 1)
        }
        binding.searchBar.llFilter.run {
            visibility = View.VISIBLE
            setOnClickListener {
                showFilterDialog()
            }

        }

        return binding.root
    }

    /**
     * Handle for the RxBus subscription, kept so it can be replaced and later removed.
     */
    private var refreshListSubscription: Disposable? = null
    private fun jump(id: String) {
        activity?.let {
            SegmentDetailActivity.jump(it, id)
        }
    }

    /**
     * Removes any earlier subscription first, because onCreateView can run again for the same
     * fragment when its view is recreated.
     */
    private fun registerExBusEvent() {
        RxSubscriptions.remove(refreshListSubscription)
        refreshListSubscription = RxBus.default.toObservable(SegmentCreateDataEvent::class.java)?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe { event ->
            LogUtils.d("SegmentCreateDataEvent = ${event}")
            // A refreshList event scrolls to the top, reloads and sets the adapter's
            // firstItemFlashing flag.
            if (event.refreshList) {
                binding.rvList.scrollToPosition(0)
                loadData()
                mAdapter.firstItemFlashing = true
            } else {
                if (!event.refreshSegmentDetail) {
                    // indexOfFirst returns -1 when no row matches, and the range check then skips
                    // the removal. A match is removed locally without a reload.
                    val index = mAdapter.data.indexOfFirst { segment -> segment.id == event.id }
                    if (index in 0 until mAdapter.data.size) {
                        mAdapter.remove(index)
                    }
                } else {
                    loadData()
                }
            }
        }
        RxSubscriptions.add(refreshListSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is removed only here, so events can still arrive between view
        // destruction and onDestroy.
        RxSubscriptions.remove(refreshListSubscription)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached host is no longer referenced.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d(" onViewCreated == ")
        // Initial load when the view is first created.
        loadData()
    }

    fun loadData() {
        // Triggers the refresh listener, so every reload starts again from page 1 with the current
        // filters.
        binding.refreshLayout.autoRefresh()
    }


    // 筛选条件..
    var minDistance: String? = null
    /**
     * The distance and ascent filters are raw strings in the user's units, and null means the
     * filter is unset. getData converts them on each query.
     */
    var maxDistance: String? = null
    var minAscent: String? = null
    var maxAscent: String? = null
    var segmentsType: HotSegmentFragment.SegmentsType? = null
    var roadType: HotSegmentFragment.RoadType? = null//路面状况
    var sortType: Int? = null // 排序条件

    /**
     * Clears all seven filters so getData falls back to the unfiltered query.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        segmentsType = null
        roadType = null//路面状况
        sortType = null // 排序条件
    }

    /**
     * Runs the filtered query with findType 1 and the current page.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null
    ) = viewModel.getNewSegmentFindList(
        findType = 1,
        minDistance = minDistance,
        maxDistance = maxDistance,
        minAscent = minAscent,
        maxAscent = maxAscent,
        segmentsType = segmentsType,
        roadSurfaceStatus = roadSurfaceStatus,
        sortType = sortType,
        pageIndex = page
    )

    /**
     * Opens the host's filter dialog, seeded with the current values. onFilter stores the new
     * values and ignores the index arguments. Both onFilter and onReset update the filter icon on
     * this fragment's and the host's search bars, then reload.
     */
    fun showFilterDialog() {
        (requireActivity() as SegmentListActivity).showSegmentFilterDialog(minDistance = minDistance,
            maxDistance = maxDistance,
            minAscent = minAscent,
            maxAscent = maxAscent,
            segmentType = segmentsType,
            roadType = roadType,
            sortType = sortType,
            onFilter = { minDistance, minDistanceIndex, maxDistance, maxDistanceIndex, minAscent, minAscentIndex, maxAscent, maxAscentIndex, segmentsType, roadType, sortType ->

                this.minDistance = minDistance
                this.maxDistance = maxDistance
                this.minAscent = minAscent
                this.maxAscent = maxAscent
                this.segmentsType = segmentsType
                this.roadType = roadType
                this.sortType = sortType

                binding.searchBar.ivFilter.isSelected = true
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected = true
                loadData()
            },
            onReset = {
                reset()
                binding.searchBar.ivFilter.isSelected = false
                (requireActivity() as SegmentListActivity).binding.searchBar.ivFilter.isSelected = false
                loadData()
            }
        )
    }

    companion object {


        /**
         * Creates the fragment without arguments. Units and the listener come from the host later.
         */
        fun newInstance(): MySegmentFragment {
            return MySegmentFragment()
        }
    }
}
