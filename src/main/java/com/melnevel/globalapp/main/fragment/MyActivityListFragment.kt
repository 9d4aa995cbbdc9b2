/*
 * Shows the user's activities as a paged list of monthly groups, with a header of total ride and
 * run distance, pull-to-refresh, load-more, a sport-type filter popup and live updates from edit
 * and delete events. Every load goes through the refresh listener: getData starts an auto refresh,
 * which fetches page 1 from the view model, and load-more appends later pages. Both share the page
 * counter. The view model is taken from MainActivity and is null under any other host, which turns
 * loading, filtering and deleting into no-ops. onViewCreated wires the listeners, list and refresh
 * layout before the first load and the bus subscription, and onDestroyView drops that
 * subscription.
 */
package com.melnevel.globalapp.main.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.BarUtils
import com.github.mikephil.charting.utils.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.GridSpacingItemDecoration
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.databinding.FragmentMyActivityListBinding
import com.melnevel.globalapp.databinding.HeaderMyActivityListBinding
import com.melnevel.globalapp.databinding.PopSportTypeBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter
import com.melnevel.globalapp.main.adapter.SportTypeAdapter
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.TimeUtil
import com.melnevel.globalapp.common.DateUtils
import kotlinx.coroutines.flow.first
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyActivityListFragment : Fragment() {

    /**
     * Lazy, so the same inflated layout is kept for the fragment's lifetime and onCreateView
     * returns the same root if the view is created again.
     */
    internal val binding by lazy { FragmentMyActivityListBinding.inflate(layoutInflater) }

    /**
     * Scoped to MainActivity, so state such as currSportType is shared with the activity. Under
     * any other host it is null, and every viewModel?. call in this class does nothing.
     */
    internal val viewModel by lazy {
        when (activity) {
            is MainActivity -> {
                ViewModelProvider(activity as MainActivity)[MainPageViewModel::class.java]
            }

            else -> {
                null
            }
        }
    }

    internal val myActivityAdapter by lazy { MyActivityParentAdapter() }

    internal val headViewBinding by lazy { HeaderMyActivityListBinding.inflate(layoutInflater) }

    /**
     * The reload button calls getData, which retries through the refresh listener rather than
     * fetching directly.
     */
    internal val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).apply {
            btnReload.setOnClickListener {
                getData()
            }
        }
    }

    internal val emptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater)
    }

    /**
     * Next page to request. A refresh resets it to 1, and it goes up after each successful refresh
     * and after each non-empty load-more.
     */
    internal var page = 1

    /**
     * Built on first use. The fourth argument makes the popup focusable, so a tap outside
     * dismisses it, and dismissing always hides the mask shown when it opened.
     */
    private val sportTypePopupWindow: PopupWindow by lazy {
        val binding = PopSportTypeBinding.inflate(layoutInflater)
        PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // An ARGB value of 0 is fully transparent, so only the popup's own layout is drawn.
            setBackgroundDrawable(ColorDrawable(0))
            animationStyle = R.style.CustomPopWindowStyle
            setOnDismissListener {
                showMask(false)
            }

            binding.rvSportType.apply {
                initSportTypeRecyclerView(this)
            }
        }
    }

    private val sportTypeAdapter by lazy { SportTypeAdapter() }

    /**
     * Kept so removeRxBus can unsubscribe when the view is destroyed.
     */
    private var editSportDetailsDataSubscription: Disposable? = null

    private fun initListener() {
        binding.apply {
            // Opens the Flutter calendar page with an empty argument map.
            ivCalendar.setOnClickListener {
                val fMap = hashMapOf<String, Any>()
                IgpPlugin.sInstance.jumpToFlutterPage(requireActivity(), "activity_calendar_page", fMap)
            }

            ivStatistics.setOnClickListener {
                IgpPlugin.sInstance.jumpToFlutterPage(requireActivity(), "data_statistics_page", hashMapOf())
            }

            llSportsType.setOnClickListener {
                showSportTypePop()
            }
        }
    }

    /**
     * The header is added before anything else, so headerLayoutCount already counts it when item
     * positions are offset below.
     */
    private fun initRecyclerView() {
        addHeadView()
        binding.recyclerView.apply {
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = myActivityAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // The click position is a data index, so the adapter row is shifted by headerLayoutCount.
        // With one header, group 0 is row 1. Tapping tvTime toggles the group between expanded and
        // collapsed.
        myActivityAdapter.setOnItemChildClickListener { _, view, position ->
            val data = myActivityAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.tvTime) {
                data.isExpand = !data.isExpand
                runCatching {
                    myActivityAdapter.notifyItemChanged(position + myActivityAdapter.headerLayoutCount)
                }.onFailure {
                    LogUtils.e("刷新item 异常 ：${it.stackTraceToString()}")
                }
                LogUtils.d("点击item : size = ${data.activities.size}     totalCount = ${data.monthStatistics.totalCount}")
            }
        }

        // A delete dialog appears only when hosted in MainActivity. Confirming hands the activity
        // to deleteActivity.
        myActivityAdapter.onItemLongClickListener = { item ->
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showPromptDialog(
                    titleResId = R.string.delete_activity,
                    content = "",
                    negativeButtonStr = getString(R.string.recovered_after_deletion),
                    onConfirm = {
                        deleteActivity(item)
                    })
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            val header = MaterialHeader(context)
            header.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.black))
            setRefreshHeader(header)

            // Each refresh restarts at page 1 and takes only the first emission of the request
            // flow. Both finishRefresh and finishLoadMore run, so neither spinner is left running.
            setOnRefreshListener {
                lifecycleScope.launch {
                    page = 1
                    viewModel?.apply {
                        runCatching {
                            requestActiveListData(page).first()
                        }.onSuccess {
                            if (binding.refreshLayout.state != RefreshState.None) {
                                binding.refreshLayout.finishRefresh()
                            }

                            if (binding.refreshLayout.state != RefreshState.None) {
                                binding.refreshLayout.finishLoadMore()
                            }

                            // On an empty result, the list is replaced by a single group: the last
                            // group already shown, or a placeholder for the current year and month
                            // with no activities. The empty view is set only when that group has
                            // no activities, titled with its month.
                            if (it == null || it.isEmpty()) {
                                val lastBean = (myActivityAdapter.data.lastOrNull() ?: MyActivityBean(
                                    monthStatistics = MyActivityBean.MonthStatisticsBean(DateUtils.getYear(), DateUtils.getMonth(), null, null, null),
                                    activities = mutableListOf()
                                ))

                                myActivityAdapter.setNewData(mutableListOf(lastBean))
                                if (lastBean.activities.isEmpty()) {
                                    emptyViewBinding.apply {
                                        tvTitle.text = TimeUtil.getTimeStamp(lastBean.monthStatistics.monthDate)
                                        tvNoData.text = getString(R.string.no_data_found, TimeUtil.getLongMonthDay(lastBean.monthStatistics.monthDate))
                                    }
                                    myActivityAdapter.setEmptyView(emptyViewBinding.root)
                                }
                            } else {
                                myActivityAdapter.setNewData(it)

                                // The count is of monthly groups. For example, 7 groups disables
                                // load-more, and 10 or more enables it.
                                if (it.size < 10) {
                                    binding.refreshLayout.setEnableLoadMore(false)
                                } else {
                                    binding.refreshLayout.setEnableLoadMore(true)
                                }
                            }
                            // Runs even after an empty result, so the next load-more asks for page
                            // 2.
                            page++
                        }.onFailure {
                            LogUtils.e("请求运动列表失败：${it.message}")
                            if (binding.refreshLayout.state != RefreshState.None) {
                                binding.refreshLayout.finishRefresh()
                            }
                            // After a failed refresh, the existing list is kept and the no-network
                            // view is set as the adapter's empty view.
                            myActivityAdapter.setEmptyView(noNetworkViewBinding.root)
                        }
                    }
                }

                // Launched right away, alongside the list request rather than after it, so mileage
                // reloads on every refresh.
                getTotalMileage()
            }

            // Requests the current page. An empty result marks no more data, while a non-empty one
            // is appended and advances page. A failure only stops the spinner, so the same page is
            // asked for again next time.
            setOnLoadMoreListener {
                lifecycleScope.launch {
                    viewModel?.apply {
                        runCatching {
                            requestActiveListData(page).first()
                        }.onSuccess {
                            if (binding.refreshLayout.state != RefreshState.None) {
                                binding.refreshLayout.finishLoadMore()
                            }
                            if (it == null || it.isEmpty()) {
                                if (binding.refreshLayout.state != RefreshState.None) {
                                    binding.refreshLayout.setNoMoreData(true)
                                }
                            } else {
                                myActivityAdapter.apply {
                                    addData(it)
                                }
                                page++
                            }
                        }.onFailure {
                            LogUtils.e("请求运动列表失败：${it.message}")
                            if (binding.refreshLayout.state != RefreshState.None) {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from elsewhere to show or hide the ride total in the header.
     */
    internal fun showTotalRideDistance(isShow: Boolean) {
        headViewBinding.llRideDistance.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    internal fun showTotalRunDistance(isShow: Boolean) {
        headViewBinding.llRunDistance.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun addHeadView() {
        headViewBinding.apply {
            // Only the ride distance text gets the DIN font.
            tvRideDistance.typeface = FontUtil.getTypeface(requireContext(), "DIN-Medium.otf")
            myActivityAdapter.addHeaderView(root)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        binding.vStatusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        return binding.root
    }

    /**
     * Unsubscribes before the view goes, so bus events stop touching a dead layout.
     */
    override fun onDestroyView() {
        removeRxBus()
        super.onDestroyView()
    }

    /**
     * The order matters: adapter, header and refresh listeners must exist before getData triggers
     * the first refresh, and the bus is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initRecyclerView()
        initRefreshLayout()
        getData()
        registerRxBus()
    }

    /**
     * Does not fetch by itself. It starts the refresh animation, which fires the refresh listener
     * that does the loading.
     */
    private fun getData() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Collects every mileage emission and passes each to totalMileageEmit. An error is only logged
     * and ends collection.
     */
    private fun getTotalMileage() {
        lifecycleScope.launch {
            viewModel?.requestTotalMileage()
                ?.catch {
                    LogUtils.d("请求总公里数失败:${it.message}")
                }?.collect { mileage ->
                    totalMileageEmit(mileage)
                }
        }
    }

    /**
     * A three-column grid with 12dp spacing, converted to pixels.
     */
    private fun initSportTypeRecyclerView(rvSportType: RecyclerView) {
        rvSportType.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = sportTypeAdapter
            addItemDecoration(GridSpacingItemDecoration(3, Utils.convertDpToPixel(12f).toInt(), true))
        }

        // Stores the chosen type on the view model, closes the popup, reloads the list for that
        // type and updates the title label. The reload runs asynchronously, so the label changes
        // first.
        sportTypeAdapter.setOnItemClickListener { _, _, position ->
            val data = sportTypeAdapter.getItem(position) ?: return@setOnItemClickListener
            viewModel?.currSportType = data
            sportTypePopupWindow.dismiss()
            getData()
            setSportTypeText()
        }
    }

    /**
     * Events arrive on the main thread and are ignored while the fragment is not added.
     */
    private fun registerRxBus() {
        editSportDetailsDataSubscription = RxBus.getDefault().toObservable(EditSportDetailsDataEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { it ->
                LogUtils.d("我的活动列表 订阅  $it")

                if (!isAdded) {
                    return@subscribe
                }

                // A refreshList event reloads everything. Otherwise the event's rideId is looked
                // up among the groups' activities.
                if (it.refreshList) {
                    getData()
                } else {
                    val adapterData = myActivityAdapter.data
                    var dataPosition = -1
                    var childPosition = -1
                    // The labeled run lets return@loop stop forEachIndexed at the first matching
                    // group. If no group holds that rideId, dataPosition stays -1 and the event is
                    // dropped.
                    run loop@{
                        adapterData.forEachIndexed { index, myActivityBean ->
                            if (myActivityBean.activities.map { it.rideId }.contains(it.rideId.toLong())) {
                                dataPosition = index
                                return@loop
                            }
                        }
                    }

                    LogUtils.d("我的活动列表 订阅  dataPosition= $dataPosition")
                    if (dataPosition == -1) {
                        return@subscribe
                    }
                    // For an edit, the activity's index within the group is found by the same
                    // rideId, then only the fields present in the event are copied onto it.
                    if (!it.isDelete) {
                        run loop@{
                            adapterData[dataPosition].activities.forEachIndexed { index, activity ->
                                if (activity.rideId == it.rideId.toLong()) {
                                    childPosition = index
                                    return@loop
                                }
                            }
                        }
                        it.title?.apply {
                            adapterData[dataPosition].activities[childPosition].title = this
                        }

                        it.privacyStatus?.apply {
                            // privacyStatus is converted with toInt before being stored.
                            adapterData[dataPosition].activities[childPosition].privacyStatus = this.toInt()
                        }
                        runCatching {
                            myActivityAdapter.notifyItemChanged(dataPosition + myActivityAdapter.headerLayoutCount)
                        }.onFailure {
                            LogUtils.e("刷新item 异常 ：${it.stackTraceToString()}")
                        }
                    } else {
                        // When the group's only activity is deleted, the whole monthly group is
                        // removed instead of being left empty.
                        if (adapterData[dataPosition].activities.size == 1) {
                            myActivityAdapter.remove(dataPosition)
                            LogUtils.d("我的活动列表 订阅  移除item")
                        } else {
                            // A rideId of -1 means the activity is matched by its file id instead
                            adapterData[dataPosition].activities =
                                adapterData[dataPosition].activities.filter { activity ->
                                    if (it.rideId == -1) activity.fileId != it.fitId else activity.rideId != it.rideId.toLong()
                                }
                            // Totals are recomputed only from activities with dataStatus 1. For
                            // example, remaining distances of 5.0, null and 3.0 give a count of 3
                            // and a distance of 8.0, and an activity with another status counts
                            // toward neither.
                            val filtered = adapterData[dataPosition].activities.filter { it -> it.dataStatus == 1 }
                            adapterData[dataPosition].monthStatistics.totalCount = filtered.size
                            adapterData[dataPosition].monthStatistics.totalDistance = filtered.sumOf { it.distance ?: 0.0 }
                            adapterData[dataPosition].monthStatistics.totalMovingTime = filtered.sumOf { it.totalMovingTime.toDouble() }.toFloat()
                            runCatching {
                                myActivityAdapter.notifyItemChanged(dataPosition + myActivityAdapter.headerLayoutCount)
                                LogUtils.d("我的活动列表 订阅  刷新item")
                            }.onFailure {
                                LogUtils.e("刷新item 异常 ：${it.stackTraceToString()}")
                            }
                        }
                        // Any deletion changes the overall totals, so the header mileage is
                        // requested again.
                        getTotalMileage()
                    }
                }
            }
    }

    private fun removeRxBus() {
        RxSubscriptions.remove(editSportDetailsDataSubscription)
    }

    /**
     * Marks the view model as busy, runs the deletion flow and clears the flag once collection
     * ends. Flow errors go to deleteActivityCatch, and runCatching keeps any other exception from
     * reaching the coroutine.
     */
    internal fun deleteActivity(activityBean: MyActivityBean.ActivityBean) {
        lifecycleScope.launch {
            viewModel?.isRequesting?.postValue(true)

            runCatching {
                val rideId = activityBean.rideId.toInt()
                val sportHelper = SportHelper()
                sportHelper.deleteActivity(rideId, activityBean.fileId)
                    .catch {
                        deleteActivityCatch(it)
                    }
                    .collectLatest { success ->
                        if (success) {
                            // On success, the device file is marked deleted, the cached detail
                            // dropped, paging restarts and mileage is refreshed. On a false
                            // result, only the list is reloaded.
                            deleteActivityResult(success, this@MyActivityListFragment, sportHelper, rideId, activityBean)
                            page = 1
                            getData()
                            getTotalMileage()
                        } else {
                            getData()
                        }
                    }
            }

            // Reached only after the flow completes or fails, so the busy flag spans the whole
            // deletion.
            viewModel?.isRequesting?.postValue(false)
        }
    }

    /**
     * Shows bigSportTypeDesc, falling back to sportTypeDesc, or the "all sports" string when no
     * type is chosen or there is no view model.
     */
    private fun setSportTypeText() {
        binding.apply {
            tvSportType.text = (viewModel?.currSportType?.run {
                bigSportTypeDesc ?: sportTypeDesc
            } ?: getString(R.string.all_sports))
        }
    }

    /**
     * Dims this fragment and also the activity's bottom area, but only when hosted by
     * MainActivity.
     */
    private fun showMask(isShow: Boolean) {
        binding.viewMask.visibility = if (isShow) View.VISIBLE else View.GONE
        if (activity is MainActivity) {
            (activity as MainActivity).showBottomMask(isShow, R.color.black_alpha_40)
        }
    }

    /**
     * If sport types are already loaded, the popup opens at once. Otherwise it requests them,
     * fills the grid when the result is non-null, and opens the popup anyway, possibly empty.
     * While the list stays empty, every open requests it again.
     */
    private fun showSportTypePop() {
        lifecycleScope.launch {
            if (sportTypeAdapter.data.isNotEmpty()) {
                // Anchored below the title bar, so it drops down over the list.
                sportTypePopupWindow.showAsDropDown(binding.rlTitle)
                showMask(true)
                return@launch
            }

            viewModel?.apply {
                isRequesting?.postValue(true)
                val typeList = requestSportTypeList()

                typeList?.apply {
                    sportTypeAdapter.setNewData(typeList)
                }
                isRequesting?.postValue(false)
            }

            sportTypePopupWindow.showAsDropDown(binding.rlTitle)

            showMask(true)
        }
    }

    companion object {

        /**
         * Takes no arguments, since all state comes from the shared view model.
         */
        fun newInstance(): MyActivityListFragment {
            return MyActivityListFragment()
        }
    }
}
