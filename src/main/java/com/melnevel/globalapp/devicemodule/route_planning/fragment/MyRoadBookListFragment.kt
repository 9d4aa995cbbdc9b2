/*
 * Shows the user's own road books in a paged, pull-to-refresh list, with a bottom-sheet dialog for
 * filtering and sorting. The filter and sort state lives in the public fields. getDataList turns
 * those fields into metres and picks one of two request shapes, and the refresh and load-more
 * handlers in initRefresh drive the page counter around it. Outside changes arrive through
 * LiveData on the activity-scoped view model and through RxBus events, and both patch or reload
 * the adapter's data. The host activity must implement OnRoutePlanAndSegmentListListener, or
 * onAttach throws. onCreateView wires everything before the first load, and that first load is
 * always started through getData.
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
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.FragmentMyRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.MyRoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.scwang.smartrefresh.header.MaterialHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 我的路书列表
 */
class MyRoadBookListFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every method that touches the views (getData, the observers,
     * the dialog) may only run after that point.
     */
    lateinit var binding: FragmentMyRoadBookBinding
    /**
     * Scoped to the hosting activity, so this fragment shares one instance with the activity and
     * any sibling fragments. Because it is lazy, requireActivity is first called on use, which
     * happens after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]
    }

    /** 底部弹窗中 长度的单位 */
    private val mUnitTypeLength: UnitType =
        CommonUtils.getUnitType("distance")

    /** 底部弹窗中 高度的单位 */
    private val mUnitTypeHeight: UnitType =
        CommonUtils.getUnitType("altitude")

    /**
     * Lazy, so the adapter receives whatever value listener holds at its first use. That first use
     * is in initRefresh and initRecyclerView during onCreateView, which runs after onAttach has
     * set listener.
     */
    private val listAdapter by lazy {
        MyRoadBookListAdapter(listener)
    }
    /**
     * Next page to request. A refresh resets it to 1 and it becomes 2 after success. Load-more
     * advances it only when a full page arrives.
     */
    var page = 1

    private var listener: OnRoutePlanAndSegmentListListener? = null

    /**
     * Filter bounds are kept as the raw text the user typed, in the display unit. Null means no
     * bound, and getDataList does the conversion to metres.
     */
    var minDistance: String? = null // 按当前长度单位输入，传给接口时换算成米
    var maxDistance: String? = null
    var minAscent: String? = null // 按当前高度单位输入，传给接口时换算成米
    var maxAscent: String? = null
    /**
     * Sent to the request as the enum's ordinal, so null means all route or sport types.
     */
    var routeType: HotRoadBookFragment.RouteType? = null
    var sportsType: HotRoadBookFragment.SportsType? = null

    /**
     * True is the default, and it is one of the conditions getDataList checks to choose the
     * unfiltered request.
     */
    var isFavoritesFirst = true
    /**
     * Indexes into the dialog's sortList: 0 ascend by time, 1 descend by time, 2 distance, 3
     * popularity first. The index is sent as sortType unchanged.
     */
    var sortType: Int? = null // 排序选项在弹窗排序列表中的下标

    /**
     * Kept so registerRxBus can drop an earlier subscription before subscribing again, and so
     * onDestroy can drop it.
     */
    private var refreshListSubscription: Disposable? = null

    companion object {

        /**
         * Bundle key read back in onCreateView.
         */
        private const val IS_FORM_SPORTS_DETAILS = "is_form_sports_details"

        /**
         * isFormSportsDetails true表示是从活动详情保存为我的路书后进入
         */
        fun newInstance(
            isFormSportsDetails: Boolean
        ): MyRoadBookListFragment {
            // When the flag is true, onCreateView skips the cached list and makes the first item
            // flash after the refresh.
            val fragment = MyRoadBookListFragment()
            val args = Bundle()
            args.putBoolean(IS_FORM_SPORTS_DETAILS, isFormSportsDetails)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * All reloads go through here: first load, retry, Reset, Done, LiveData and bus events.
     * autoRefresh fires the listener registered in initRefresh, so initRefresh must already have
     * run.
     */
    fun getData() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Builds the request for the current page from the filter fields. Exceptions propagate to the
     * runCatching callers in initRefresh.
     */
    private suspend fun getDataList(): RoutInfoWrap {
        // 如果所有的筛选条件、排序都为null，则复用原先接口 requestMyRoutesList
        if (minDistance == null
            && maxDistance == null
            && minAscent == null
            && maxAscent == null
            && routeType == null
            && sportsType == null
            && isFavoritesFirst
            && sortType == null
        ) {
            // Default state (every filter null, favourites first true, no sort) uses the short
            // request with only the page.
            return viewModel.requestMyRoutesList(page)
        }

        // 输入框的值按当前单位 要先换算成米
        val minDistanceInt = minDistance?.let {
            minDistance?.let {
                val minDistanceInMetric = ValueUnitConverter.setDistanceKmInMetric(
                    it.toDouble(),
                    mUnitTypeLength
                )
                val formatValue = String.format(Locale.ENGLISH, "%.2f", minDistanceInMetric) // km
                (formatValue.toDouble() * 1000).toInt() // 转米
            }
        }

        val maxDistanceInt = maxDistance?.let {
            maxDistance?.let {
                val maxDistanceInMetric = ValueUnitConverter.setDistanceKmInMetric(
                    it.toDouble(),
                    mUnitTypeLength
                )
                val formatValue = String.format(Locale.ENGLISH, "%.2f", maxDistanceInMetric) // km
                (formatValue.toDouble() * 1000).toInt() // 转米
            }
        }

        // Ascent is converted to metres and then truncated, not rounded: 100.9 m becomes 100.
        val minAscentInt = minAscent?.let {
            minAscent?.let {
                val minAscentInMetric = ValueUnitConverter.setAltitudeInMetric(
                    it.toDouble(),
                    mUnitTypeHeight
                )
                minAscentInMetric.toInt()
            }
        }

        val maxAscentInt = maxAscent?.let {
            maxAscent?.let {
                val maxAscentInMetric = ValueUnitConverter.setAltitudeInMetric(
                    it.toDouble(),
                    mUnitTypeHeight
                )
                maxAscentInMetric.toInt()
            }
        }
        // Filtered request. Route and sport types go as enum ordinals, so reordering those enums
        // changes the values sent. A null bound is passed as null.
        return viewModel.requestMyRoutesList(
            page,
            false,
            minDistance = minDistanceInt,
            maxDistance = maxDistanceInt,
            minAscent = minAscentInt,
            maxAscent = maxAscentInt,
            exerciseType = sportsType?.ordinal,
            roadBookType = routeType?.ordinal,
            isCollectPriority = isFavoritesFirst,
            sortType = sortType
        )
    }


    /**
     * 搜索栏：搜索与筛选入口
     */
    private fun initListener() {
        // Opens the search screen tagged with the Mine source ordinal.
        binding.searchBar.llSearch.setOnClickListener {
            RoadBookSearchActivity.jump(
                requireContext(),
                RoadBookSearchActivity.Companion.SourceType.Mine.ordinal
            )
        }

        // Opens a fresh filter sheet on each tap.
        binding.searchBar.llFilter.setOnClickListener {
            showFilterDialog()

        }
    }

    private fun initRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = listAdapter

        // Collect toggle is optimistic. The local item and its row are updated first,
        // RoadBookCollectEvent is posted so other screens can sync, and then the host listener is
        // called with code 1 (collect) or 4 (uncollect).
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.llCollect -> {
                    LogUtils.d("收藏 -> item = $item")

                    // Only 0 counts as not collected. Any other value takes the uncollect branch.
                    if (item.isCollect == 0) {
                        LogUtils.d("点击收藏---")
                        RoadBookCollectEvent.post(item.roadId, true)
                        item.isCollect = 1
                        listAdapter.notifyItemChanged(position)
                        listener?.onCollectRoute(
                            item.roadId,
                            1,
                            isCollectedPage = false,
                            isSelf = item.isSelf // 是否是自己的
                        )
                    } else { // 已收藏
                        LogUtils.d("取消收藏---")
                        RoadBookCollectEvent.post(item.roadId, false)
                        item.isCollect = 0
                        listAdapter.notifyItemChanged(position)
                        listener?.onCollectRoute(
                            item.roadId,
                            4,
                            isCollectedPage = false,
                            isSelf = item.isSelf
                        )
                    }
                }
            }
        }

        // Forwards the position, this fragment's class name and the item to the host listener,
        // then records the details-click analytics event.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position)
            if (item == null) return@setOnItemClickListener
            LogUtils.d("item点击 -> item = $item")
            val className = MyRoadBookListFragment::class.java.name
            listener?.onRouteItemClick(position, className, item)
            EventTracker.trackEvent(EventConstants.ROAD_BOOK_LIST_ROAD_BOOK_DETAILS_CLICK)
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.apply {
            val materialHeader =
                MaterialHeader(requireContext())//下拉刷新头部
            materialHeader.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.black))
            setRefreshHeader(materialHeader)
            setOnRefreshListener {
                // Page is reset before the request, so a refresh always fetches the first page
                // whatever was loaded before.
                lifecycleScope.launch {
                    page = 1
                    runCatching {
                        getDataList().items
                    }.onSuccess { list: List<RouteInfo> ->
                        binding.flNoData.visibility = View.GONE
                        // setNewData replaces the whole list, including any cached items shown
                        // earlier, and page then moves to 2.
                        listAdapter.setNewData(list)
                        page++
                        if (list.size < 10) {
                            finishRefreshWithNoMoreData()
                        } else {
                            finishRefresh()
                        }

                        // An empty result shows the Compose empty view with a create button. The
                        // click casts the activity to RoadBookListActivity and picks
                        // toCreateRoadBook or showCreateDialog according to Util.isGlobal.
                        if (list.isEmpty()) {
                            binding.flNoData.visibility = View.VISIBLE
                            binding.flNoData.setContent {
                                ErrorWithButtonItem(
                                    title = getString(R.string.no_data),
                                    btnText = getString(R.string.create_road_book),
                                    icon = R.mipmap.no_content,
                                    onClick = {
                                        if (Util.isGlobal()) {
                                            (requireActivity() as RoadBookListActivity).toCreateRoadBook()
                                        } else {
                                            (requireActivity() as RoadBookListActivity).showCreateDialog()
                                        }
                                    },
                                )
                            }
                        }
                    }.onFailure { e ->
                        LogUtils.d("接口失败 显示无网络布局")
                        // On failure, the network-error view is shown only when the adapter is
                        // empty, so rows already on screen (for example from cache) stay visible.
                        // Its retry button calls getData again.
                        finishRefresh()
                        if (listAdapter.data.isEmpty()) {
                            binding.flNoData.visibility = View.VISIBLE
                            binding.flNoData.setContent {
                                ErrorWithButtonItem(
                                    title = getString(R.string.poor_network),
                                    btnText = getString(R.string.reload_content),
                                    icon = R.mipmap.ic_no_network,
                                    onClick = {
                                        LogUtils.d("点击重新获取->")
                                        getData()
                                    },
                                )
                            }
                        }
                    }
                }
            }

            // Requests the current page. Because page only advances on a full page, a short or
            // failed page is requested again on the next load-more.
            setOnLoadMoreListener {
                lifecycleScope.launch {
                    runCatching {
                        getDataList().items
                    }.onSuccess { list ->
                        listAdapter.addData(list)
                        if (list.size < 10) {
                            finishLoadMoreWithNoMoreData()
                        } else {
                            page++
                            finishLoadMore()
                        }
                    }.onFailure {
                        // Failure only ends the loading state, leaving page unchanged so the same
                        // page is retried.
                        finishLoadMore()
                    }
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    private fun observeLiveData() {
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner) { it -> // 列表滚动到顶部
            if (it != null) {
                LogUtils.e("isVisible = ${isVisible}")
                // Scrolls only for true and only while this fragment is visible, so a hidden tab
                // keeps its position. The offset call pins item 0 to the very top.
                if (it == true && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }

        // The emitted value is the roadId of a deleted book. The first matching row is removed,
        // and nothing happens if it is not in the list.
        viewModel.isDeleteSuccess.observe(viewLifecycleOwner) { it -> // 删除路书
            val index: Int = listAdapter.data.indexOfFirst { routeInfo ->
                routeInfo.roadId == it
            }
            if (index != -1) {
                listAdapter.remove(index)
            }
        }

        // Any emitted value triggers a full reload.
        viewModel.isRefreshingMyRoute.observe(viewLifecycleOwner) { it -> // 刷新列表
            getData()
        }
    }

    /**
     * Makes the tapped sort option the only selected one. Tapping an already selected option
     * returns early, so a choice can be switched but not cleared except by Reset.
     */
    private fun refreshSortStatus(position: Int, list: List<TextView>) {
        if (list[position].isSelected) return
        list.forEachIndexed { index, view ->
            view.isSelected = index == position
        }
    }

    /**
     * Removing the previous subscription first stops repeated onCreateView calls from stacking
     * handlers. Events are handled on the main thread because they modify the adapter.
     */
    private fun registerRxBus() {
        RxSubscriptions.remove(refreshListSubscription)
        val observable = RxBus.getDefault()?.toObservable(RefreshMyRoadListEvent::class.java)
        refreshListSubscription =
            observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe { it ->
                LogUtils.e("我的路书列表 refreshListEvent = $it")
                when (it.operate) {
                    // Reloads the list and sets the adapter's flag so the first item flashes.
                    RefreshMyRoadListEvent.Companion.Operate.LoadData -> { // 1、刷新列表 并让第一项闪烁
                        getData()
                        listAdapter.firstItemFlashing = true
                    }

                    RefreshMyRoadListEvent.Companion.Operate.RefreshItem -> { // 2、刷新对应item的收藏状态或路线信息
                        // Events without a roadId are ignored. When isCollected is set it takes
                        // precedence, and the rename branch runs only when isCollected is null.
                        val routeId = it.roadId ?: return@subscribe
                        val list = listAdapter.data
                        // 收藏
                        if (it.isCollected != null) {
                            val index = list.indexOfFirst { it.roadId == routeId }
                            if (index != -1) {
                                // true maps to 1 and false to 0, the same encoding the collect
                                // click handler uses.
                                list[index].isCollect = if (it.isCollected == true) 1 else 0
                                listAdapter.notifyItemChanged(index)
                            }
                        }
                        // 编辑路线名称
                        else if (it.routeName != null) {
                            val index = list.indexOfFirst { it.roadId == routeId }
                            if (index != -1) {
                                list[index].apply {
                                    // Title is always replaced. Region, total ascent (converted to
                                    // Int) and slope are replaced only when the event carries
                                    // them.
                                    title = it.routeName
                                    it.region?.let { region = it }
                                    it.totalAscent?.let { totalAscent = it.toInt() }
                                    it.slope?.let { avgSlope = it }
                                }
                                listAdapter.notifyItemChanged(index)
                            }
                        }
                    }

                    // Removes the first row whose roadId matches the event, and does nothing if
                    // there is none.
                    RefreshMyRoadListEvent.Companion.Operate.Remove -> { // 3、删除路线后 通过事件总线通知删除列表中item
                        val index = listAdapter.data.indexOfFirst { item -> item.roadId == it.roadId }
                        if (index != -1) {
                            listAdapter.remove(index)
                        }
                    }

                    else -> {}
                }
            }
        // Registers the subscription with the shared registry so it can be removed by reference
        // later.
        RxSubscriptions.add(refreshListSubscription)
    }


    /**
     * 底部弹窗-点击重置按钮
     */
    private fun reset() {
        // Restores exactly the defaults that getDataList checks, so the next load uses the
        // unfiltered request.
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        isFavoritesFirst = true
        sortType = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the listener for item and collect clicks, and any other host is
        // rejected with an exception.
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanListListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // Order matters: the bus subscription, refresh handlers and adapter wiring must exist
        // before the coroutine below calls getData.
        registerRxBus()
        initRefresh()
        initRecyclerView()
        observeLiveData()
        initListener()
        LogUtils.d("我的路书列表  onCreateView")

        // With the sports-details flag set, the first item is made to flash and the list refreshes
        // without cache. Otherwise cached items are shown first and then refreshed. Without
        // arguments, it only refreshes.
        lifecycleScope.launch {
            arguments?.let { it ->
                val isFormSportsDetails: Boolean =
                    it.getBoolean(IS_FORM_SPORTS_DETAILS, false)
                LogUtils.d("活动详情 保存为我的路书 = $isFormSportsDetails")
                if (isFormSportsDetails) {
                    listAdapter.firstItemFlashing = true
                    getData()
                } else {
                    // A failed cache read is turned into null and ignored, so the refresh still
                    // runs.
                    val myRoute = viewModel.getMyRoutesListFromCache().getOrNull()?.items
                    myRoute?.let {
                        listAdapter.setNewData(it)
                    }
                    getData()
                }
            } ?: run {
                getData()
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus subscription lives from onCreateView until the fragment itself is destroyed.
        RxSubscriptions.remove(refreshListSubscription)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so clicks after detach reach no host through this field.
        listener = null
    }

    /**
     * 弹出底部筛选框
     */
    fun showFilterDialog() {
        // Builds a new dialog on each call. Taps inside it only change view selection states, and
        // the fields are written only by Done or Reset.
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val dialogView =
            View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)

        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        val tvDistance = dialogView.findViewById<TextView>(R.id.tvDistance)
        // 显示英里 英尺 要换算
        val distanceUnit = if (mUnitTypeLength == UnitType.Metric) "km" else "mile"
        tvDistance.text =
            getString(R.string.mileage1) + "(${distanceUnit})"

        val tvAscent = dialogView.findViewById<TextView>(R.id.tvAscent)
        val heightUnit = if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"
        tvAscent.text =
            getString(R.string.climb_no_unit) + "(${heightUnit})"

        val etMinDst = dialogView.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = dialogView.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = dialogView.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = dialogView.findViewById<EditText>(R.id.etMaxAscent)

        // 回填当前的筛选条件
        minDistance?.let { etMinDst.setText(it) }
        // Refills the boxes with the raw strings stored by the last Done, which are in the same
        // display unit.
        maxDistance?.let { etMaxDst.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }

        // 路线类型
        val ivAllLineType = dialogView.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = dialogView.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = dialogView.findViewById<ImageView>(R.id.ivRoundTrip)
        // The three icons act as a radio group through isSelected, and a null routeType selects
        // All.
        when (routeType) {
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

            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }
        }
        // Each row click selects its own icon and clears the other two, keeping exactly one
        // selected.
        dialogView.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        dialogView.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        dialogView.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        // 运动类型
        val ivAllSportsType = dialogView.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = dialogView.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = dialogView.findViewById<ImageView>(R.id.ivMountainRiding)
        // Same radio-group pattern as the route type, with null meaning all sport types.
        when (sportsType) {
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

            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }
        }
        dialogView.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }
        dialogView.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }
        dialogView.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }

        // 优先展示
        val llFriendsFirst = dialogView.findViewById<LinearLayout>(R.id.llFriendsFirst)
        // Only the collect-first option applies to this list, so the friends-first row is hidden.
        llFriendsFirst.visibility = View.GONE
        val llCollectFirst = dialogView.findViewById<LinearLayout>(R.id.llCollectFirst)
        llCollectFirst.visibility = View.VISIBLE
        val cbCollectFirst = dialogView.findViewById<AppCompatCheckBox>(R.id.cbCollectFirst)
        cbCollectFirst.isChecked = isFavoritesFirst

        // 排序
        val tvAscendByTime = dialogView.findViewById<TextView>(R.id.tvAscendByTime)
        val tvDescendByTime = dialogView.findViewById<TextView>(R.id.tvDescendByTime)
        val tvSortByDistance = dialogView.findViewById<TextView>(R.id.tvSortByDistance)
        val tvPopularityFirst = dialogView.findViewById<TextView>(R.id.tvPopularityFirst)
        val sortList = listOf(
            tvAscendByTime,
            tvDescendByTime,
            tvSortByDistance,
            tvPopularityFirst
        )
        // Preselects the stored sort option, and leaves none selected when sortType is null.
        sortType?.let { sortList[it].isSelected = true }
        sortList.forEachIndexed { index, view ->
            view.setOnClickListener {
                refreshSortStatus(index, sortList)
            }
        }

        // Closes the sheet, restores the defaults, clears the filter icon in both this fragment's
        // and the activity's search bar, and reloads.
        dialogView.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected =
                false
            getData()
        }

        // Each non-empty box must parse as a number. On a NumberFormatException that box shows an
        // error and the dialog stays open with no filter field changed.
        dialogView.findViewById<Button>(R.id.btnDone).setOnClickListener {
            // 做输入值校验
            try {
                etMinDst.text.toString().let {
                    if (it.isNotEmpty()) {
                        val converterValue =
                            ValueUnitConverter.setDistanceKmInMetric(
                                it.toDouble(),
                                mUnitTypeLength
                            )
                        val formatValue =
                            String.format(Locale.ENGLISH, "%.2f", converterValue) // km
                        (formatValue.toDouble() * 1000).toInt() // 转米
                    } else {
                        null
                    }
                }
            } catch (e: NumberFormatException) {
                etMinDst.error =
                    getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                etMaxDst.text.toString().let {
                    if (it.isNotEmpty()) {
                        val converterValue =
                            ValueUnitConverter.setDistanceKmInMetric(
                                it.toDouble(),
                                mUnitTypeLength
                            )
                        val formatValue =
                            String.format(Locale.ENGLISH, "%.2f", converterValue) // km
                        (formatValue.toDouble() * 1000).toInt() // 转米
                    } else {
                        null
                    }
                }
            } catch (e: NumberFormatException) {
                etMaxDst.error =
                    getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                etMinAscent.text.toString().let {
                    if (it.isNotEmpty()) {
                        val converterValue =
                            ValueUnitConverter.setAltitudeInMetric(
                                it.toDouble(),
                                mUnitTypeHeight
                            )
                        converterValue.toInt()
                    } else {
                        null
                    }
                }
            } catch (e: NumberFormatException) {
                etMinAscent.error =
                    getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                etMaxAscent.text.toString().let {
                    if (it.isNotEmpty()) {
                        val converterValue =
                            ValueUnitConverter.setAltitudeInMetric(
                                it.toDouble(),
                                mUnitTypeHeight
                            )
                        converterValue.toInt()
                    } else {
                        null
                    }
                }
            } catch (e: NumberFormatException) {
                etMaxAscent.error =
                    getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }


            // Stores the raw strings. Conversion to metres happens later in getDataList.
            val minDst = etMinDst.text.toString().ifEmpty { null }
            val maxDst = etMaxDst.text.toString().ifEmpty { null }
            minDistance = minDst
            maxDistance = maxDst

            // 若最小值比最大值大，应相互交换
            minDst?.let {
                maxDst?.let {
                    if (minDst.toDouble() > maxDst.toDouble()) {
                        minDistance = maxDst
                        maxDistance = minDst
                    }
                }
            }

            val minAsc = etMinAscent.text.toString().ifEmpty { null }
            val maxAsc = etMaxAscent.text.toString().ifEmpty { null }
            minAscent = minAsc
            maxAscent = maxAsc

            // Same numeric swap for the ascent bounds.
            minAsc?.let {
                maxAsc?.let {
                    if (minAsc.toDouble() > maxAsc.toDouble()) {
                        minAscent = maxAsc
                        maxAscent = minAsc
                    }
                }
            }

            when {
                // Falls through to RoundTrip when neither All nor One-way is selected.
                ivAllLineType.isSelected -> {
                    routeType = null
                }

                ivOneWay.isSelected -> {
                    routeType = HotRoadBookFragment.RouteType.SingleWay
                }

                else -> {
                    routeType = HotRoadBookFragment.RouteType.RoundTrip
                }
            }

            when {
                // Falls through to MountainBiking when neither All nor Road is selected.
                ivAllSportsType.isSelected -> {
                    sportsType = null
                }

                ivRoadRiding.isSelected -> {
                    sportsType = HotRoadBookFragment.SportsType.Road
                }

                else -> {
                    sportsType = HotRoadBookFragment.SportsType.MountainBiking
                }
            }

            isFavoritesFirst = cbCollectFirst.isChecked

            // Takes the index of the first selected option, or null when none is selected.
            val sortIndex = sortList.indexOfFirst { it.isSelected }
            if (sortIndex != -1) {
                sortType = sortIndex
            } else {
                sortType = null
            }

            // Marks the filter icon active in both search bars after any Done, even when the
            // chosen values equal the defaults.
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected = true
            // 点击完成后 按新的筛选条件刷新列表
            getData()
            dialog.dismiss()
        }


        // The content view must be set before its parent can be read. That parent is the
        // bottom-sheet container, and BottomSheetBehavior is taken from it.
        dialog.setContentView(dialogView)
        val parent = dialogView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // Opens fully expanded and turns off dragging, so the sheet cannot be swiped down or
        // half-collapsed.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)
        dialog.show()
    }
}
