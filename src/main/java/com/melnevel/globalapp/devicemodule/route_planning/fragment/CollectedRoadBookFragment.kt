/*
 * Shows the user's collected road books in a paged list, with pull-to-refresh, a search entry and
 * a bottom-sheet filter dialog. Filter state is kept in nullable text fields in the user's own
 * units. loadData and the dialog's Done button turn those texts into metric integers and pass them
 * to showFilterData, which restarts the one collection job that feeds the adapter; with no filter
 * set, loadData collects the unfiltered stream instead. Reloads come from the refresh gesture, the
 * error screen's button, the filter dialog and an event bus subscription. The host must implement
 * the list listener and be a RoadBookListActivity, because onAttach and onCreate read from it
 * before onCreateView builds the adapter.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentCollectRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CollectedRoadBookFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach. It is handed to the adapter and the scroll
     * listener, so it can be null outside the attached window.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null
    /**
     * Filter bounds as the raw text the user typed, in the current length or height unit, so the
     * dialog can show them again unchanged. Null means no bound, and any non-null filter field
     * makes loadData take the filtered branch.
     */
    var minDistance: String? = null
    var maxDistance: String? = null
    var minAscent: String? = null
    var maxAscent: String? = null
    /**
     * Index into the dialog's sort list (0 to 3, in the order tvList is built), passed to the view
     * model unchanged; null means no sort chosen.
     */
    var sortType: Int? = null
    var routeType: HotRoadBookFragment.RouteType? = null
    var sportsType: HotRoadBookFragment.SportsType? = null
    lateinit var binding: FragmentCollectRoadBookBinding
    private var refreshListSubscription: Disposable? = null
    /**
     * At most one collection runs at a time: every load cancels this job before launching a new
     * one, so an older query cannot keep submitting pages after a newer one starts.
     */
    private var collectedRoutesJob: Job? = null
    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance. It is
     * first touched in onCreateView, when the fragment is attached and requireActivity cannot
     * throw.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoadBookAndSegmentViewModel::class.java)
    }
    lateinit var mAdapter: RoadBookListAdapter
    /**
     * Metric only until onCreate copies the activity's units. They are read in onCreateView, which
     * the lifecycle runs after onCreate, so the adapter gets the copied units.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectRoadBookBinding.inflate(inflater, container, false)
        // Shows the spinner straight away; each collected emission switches it off again.
        binding.refreshLayout.isRefreshing = true
        val recyclerView = binding.rvList
        mAdapter = RoadBookListAdapter(
            requireActivity(),
            listener,
            mUnitTypeLength,
            mUnitTypeHeight,
            isRecommend = false,
            isCollectedList = true,
            source = CollectedRoadBookFragment::class.java.name
        )
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter

        // Hides the host's add button while the list is moving and shows it again once scrolling
        // comes to rest.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
        // The view model is shared, so this flag also reaches a sibling list; the isVisible check
        // keeps a hidden fragment from scrolling. Both calls put item 0 at the very top with zero
        // offset.
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner) {
            it?.let {
                LogUtils.e("isVisible = $isVisible")
                if (it && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        0,
                        0
                    )
                }
            }
        }
        // Each delete result emitted by the shared view model is passed to the adapter to drop
        // that item from the list.
        viewModel.isDeleteSuccess.observe(viewLifecycleOwner) {
            it?.let { mAdapter.remove(it) }
        }
        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // NotLoading puts the list back and hides the overlay, Loading only logs, and an error
        // swaps the list for a composed message. That message is an empty-collection prompt when
        // the refresh error is a NoDataError and a reload prompt for any other error.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.flNoData.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.rvList.alpha = 1f
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                if ((it.refresh as LoadState.Error).error is NoDataError
                    && it.refresh is LoadState.Error
                ) {
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            title = getString(R.string.no_data_collect),
                            buttonText = getString(R.string.create_road_book),
                            image = R.mipmap.no_collected
                        ){
                            // Which creation path opens depends on Util.isGlobal; both go through
                            // the host activity.
                            if (Util.isGlobal()){
                                (requireActivity() as RoadBookListActivity).toCreateRoadBook()
                            } else {
                                (requireActivity() as RoadBookListActivity).showCreateDialog()
                            }

                        }
                    }
                } else {
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            title = getString(R.string.poor_network),
                            buttonText = getString(R.string.reload_content),
                            image = R.mipmap.ic_no_network
                        ){
                            loadData()
                        }
                    }
                }
                // The list is made transparent as well as hidden, and the NotLoading branch
                // restores alpha 1.
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.rvList.alpha = 0f
            }
        }
        // Called on every view creation; registerRxBus drops the previous subscription first, so
        // only one stays registered.
        registerRxBus()
        binding.searchBar.llSearch.setOnClickListener {
            // Opens search with the Collected source type so the search screen can tell which list
            // launched it.
            RoadBookSearchActivity.jump(
                requireContext(),
                RoadBookSearchActivity.Companion.SourceType.Collected.ordinal
            )
        }
        binding.searchBar.llFilter.setOnClickListener {
            showFilterDialog()
        }
        // First load for this view. With filter fields still set from earlier, it runs the
        // filtered query again.
        loadData()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with an exception when the host does not implement the listener.
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanListListener")
        }
    }

    private fun registerRxBus() {
        // Removing before adding keeps the subscription from stacking when onCreateView runs more
        // than once.
        RxSubscriptions.remove(refreshListSubscription)
        // Every RefreshCollectedRoadListEvent reloads the list on the main thread using the
        // current filter fields.
        refreshListSubscription =
            RxBus.getDefault().toObservable(RefreshCollectedRoadListEvent::class.java)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { event ->
                    LogUtils.e("refreshListEvent = $event")
                    loadData()
                }
        RxSubscriptions.add(refreshListSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the host is a RoadBookListActivity, which every screen using this
        // fragment must be.
        mUnitTypeLength = (requireActivity() as RoadBookListActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookListActivity).mUnitTypeHeight
    }

    /**
     * Picks filtered or unfiltered loading from the stored fields. The filtered branch converts
     * the texts again with the current units, so a reload after refresh, reset or a bus event uses
     * the same filter the dialog last set.
     */
    fun loadData() {
        if (minDistance != null || maxDistance != null || minAscent != null || maxAscent != null
            || routeType != null || sportsType != null || sortType != null
        ) {
            try {
                // Distance chain: convert the text, format to two decimals with Locale.ENGLISH so
                // the decimal point always parses, parse it back, times 1000, truncate to Int. If
                // the converter returns 5.0, this gives "5.00", then 5.0, then 5000.
                val minDistance = minDistance?.let {
                    (String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            it.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).toInt()
                }
                val maxDistance = maxDistance?.let {
                    (String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            it.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).toInt()
                }
                // Ascent has no rounding step, so toInt simply truncates the converted altitude,
                // for example 120.9 becomes 120.
                val minAscent = minAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(
                        it.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
                }

                val maxAscent = maxAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(
                        it.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
                }
                // Enums are sent by ordinal, so the order of their constants is part of the
                // contract with the view model.
                val sportsType = sportsType?.ordinal
                val routeType = routeType?.ordinal
                showFilterData(
                    minDistance,
                    maxDistance,
                    minAscent,
                    maxAscent,
                    sportsType,
                    routeType,
                    sortType
                )
            } catch (e: NumberFormatException) {
                // Stored text that does not parse ends the call without starting a load, and the
                // spinner keeps its current state.
                return
            }
        } else {
            // No filter set: restart collection of the plain collected-routes stream.
            collectedRoutesJob?.cancel()
            collectedRoutesJob = lifecycleScope.launch {
                viewModel.getCollectedRoutes().collect { result ->
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.submitData(result)
                }
            }
        }
    }

    /**
     * Makes the sort entries act as a radio group. Tapping the entry that is already selected
     * changes nothing, so once a sort is chosen it can only be cleared by Reset.
     */
    private fun refreshSortStatus(i: Int, list: List<TextView>) {
        if (list[i].isSelected) return
        list.forEachIndexed { index, textView ->
            textView.isSelected = index == i
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes only here, when the fragment itself is destroyed.
        RxSubscriptions.remove(refreshListSubscription)
    }

    /**
     * Builds a new dialog each time, fills it from the stored fields, and writes those fields back
     * only through Reset or Done. Closing the dialog any other way leaves the filter unchanged.
     */
    fun showFilterDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val view = View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        // The unit suffixes follow the same unit types used for conversion, so the typed numbers
        // are read in the unit shown.
        view.findViewById<TextView>(R.id.tvDistance).text =
            getString(R.string.mileage1) + "(" + (if (mUnitTypeLength == UnitType.Metric) "km" else "mile") + ")"
        view.findViewById<TextView>(R.id.tvAscent).text =
            getString(R.string.climb_no_unit) + "(" + (if (mUnitTypeHeight == UnitType.Metric) "m" else "ft") + ")"
        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)
        minDistance?.let { etMinDst.setText(it) }
        maxDistance?.let { etMaxDst.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }

        val ivAllLineType = view.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = view.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = view.findViewById<ImageView>(R.id.ivRoundTrip)
        // Restores the saved route type. null stands for all; any other value leaves all three
        // images unselected.
        when (routeType) {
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
            else -> {}
        }
        // The three rows work as a radio group: a tap selects only its own image.
        view.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        val ivAllSportsType = view.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = view.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = view.findViewById<ImageView>(R.id.ivMountainRiding)
        // Same restore rule as the route type: null selects all sports types.
        when (sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
            else -> {}
        }
        view.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }
        // These two sort rows are hidden for this list, so only the four entries in tvList can be
        // picked.
        view.findViewById<LinearLayout>(R.id.llFriendsFirst).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llCollectFirst).visibility = View.GONE

        val tvList = listOf<TextView>(
            view.findViewById(R.id.tvAscendByTime),
            view.findViewById(R.id.tvDescendByTime),
            view.findViewById(R.id.tvSortByDistance),
            view.findViewById(R.id.tvPopularityFirst)
        )
        // sortType is used directly as an index into tvList, so it must stay between 0 and 3.
        sortType?.let { tvList[it].isSelected = true }
        tvList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                refreshSortStatus(index, tvList)
            }
        }

        // Reset clears every field, so loadData takes the unfiltered branch; the filter icon is
        // cleared both here and in the activity's search bar.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected = false
            binding.refreshLayout.isRefreshing = true
            loadData()
        }
        // Done checks the four fields one at a time. The first one that does not parse gets an
        // error mark and the handler returns, leaving the stored filter untouched and the dialog
        // open.
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            val minDstStr = etMinDst.text.toString()
            val maxDstStr = etMaxDst.text.toString()
            val minAscentStr = etMinAscent.text.toString()
            val maxAscentStr = etMaxAscent.text.toString()
            // Empty input means no bound; otherwise it goes through the same two-decimal,
            // times-1000 chain as loadData.
            val minDst = try {
                if (minDstStr.isEmpty()) null
                else (String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(minDstStr.toDouble(), mUnitTypeLength)
                ).toDouble() * 1000).toInt()
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxDst = try {
                if (maxDstStr.isEmpty()) null
                else (String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(maxDstStr.toDouble(), mUnitTypeLength)
                ).toDouble() * 1000).toInt()
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val minAsc = try {
                if (minAscentStr.isEmpty()) null
                else ValueUnitConverter.setAltitudeInMetric(minAscentStr.toDouble(), mUnitTypeHeight).toInt()
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxAsc = try {
                if (maxAscentStr.isEmpty()) null
                else ValueUnitConverter.setAltitudeInMetric(maxAscentStr.toDouble(), mUnitTypeHeight).toInt()
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // Keep the entered texts, swapped when the minimum exceeds the maximum
            minDistance = minDstStr.ifEmpty { null }
            maxDistance = maxDstStr.ifEmpty { null }
            if (minDistance != null && maxDistance != null) {
                if (minDistance!!.toDouble() > maxDistance!!.toDouble()) {
                    minDistance = maxDstStr.ifEmpty { null }
                    maxDistance = minDstStr.ifEmpty { null }
                }
            }
            minAscent = minAscentStr.ifEmpty { null }
            maxAscent = maxAscentStr.ifEmpty { null }
            if (minAscent != null && maxAscent != null) {
                if (minAscent!!.toDouble() > maxAscent!!.toDouble()) {
                    minAscent = maxAscentStr.ifEmpty { null }
                    maxAscent = minAscentStr.ifEmpty { null }
                }
            }
            // The first selected image wins, in this order; with none selected the else arm gives
            // RoundTrip.
            routeType = if (ivAllLineType.isSelected) null
            else if (ivOneWay.isSelected) HotRoadBookFragment.RouteType.SingleWay
            else HotRoadBookFragment.RouteType.RoundTrip
            sportsType = if (ivAllSportsType.isSelected) null
            else if (ivRoadRiding.isSelected) HotRoadBookFragment.SportsType.Road
            else HotRoadBookFragment.SportsType.MountainBiking
            // The index of the selected sort entry, or null when none is selected.
            val sortIndex = tvList.indexOfFirst { it.isSelected }
            sortType = if (sortIndex == -1) null else sortIndex
            // Marks the filter icon active here and in the activity's search bar.
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected = true
            // The values already converted are passed, swapped the same way as the stored texts,
            // so this query matches what loadData would build from the saved fields.
            showFilterData(
                if (minDst != null && maxDst != null && minDst > maxDst) maxDst else minDst,
                if (minDst != null && maxDst != null && minDst > maxDst) minDst else maxDst,
                if (minAsc != null && maxAsc != null && minAsc > maxAsc) maxAsc else minAsc,
                if (minAsc != null && maxAsc != null && minAsc > maxAsc) minAsc else maxAsc,
                sportsType?.ordinal,
                routeType?.ordinal,
                sortType
            )
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The view only has a parent after setContentView, and that parent is the sheet whose
        // behavior is changed here. It opens fully expanded and cannot be dragged shut.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.show()
    }

    /**
     * 重置筛选数据
     */
    private fun reset() {
        // Clearing all seven fields is what sends loadData down the unfiltered path.
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        sortType = null
    }

    /**
     * Every parameter is already in the units the view model takes: distances and ascents as
     * metric integers, and the two types as ordinals.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        sortType: Int? = null
    ) {
        // Cancels the previous collection first, so only this query feeds the adapter.
        collectedRoutesJob?.cancel()
        collectedRoutesJob = lifecycleScope.launch {
            // Shows the spinner inside the coroutine; every emitted page set turns it off and is
            // submitted to the adapter.
            binding.refreshLayout.isRefreshing = true
            viewModel.getCollectedRoutes(
                minDistance = minDistance,
                maxDistance = maxDistance,
                exerciseType = exerciseType,
                roadBookType = roadBookType,
                sortType = sortType,
                minAscent = minAscent,
                maxAscent = maxAscent
            ).collect { result ->
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(result)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so a new instance starts with every filter field null and loads the
         * unfiltered list.
         */
        fun newInstance() = CollectedRoadBookFragment()
    }
}
