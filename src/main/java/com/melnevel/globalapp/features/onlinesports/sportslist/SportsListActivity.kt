/*
 * Shows exercise records for the sport category passed in the launch Intent as a Compose screen
 * whose body embeds a SmartRefreshLayout wrapping a RecyclerView of parent items, each holding a
 * list of activities and month statistics. The AndroidView factory builds the refresh layout and
 * the list, subscribes to EditSportDetailsDataEvent and calls initData, which requests the
 * sport-type list and then triggers autoRefresh. Every load then passes through the refresh
 * listener, which allows one refresh per 2 seconds and also refetches total mileage, while paging
 * goes to the view model's refreshData and loadMoreData. When the category is OTHER, tapping the
 * title toggles an overlay grid of sport types, and picking one reloads the list. Edit events
 * patch rows in place, or remove or refilter them on delete; the subscription is handed back in
 * onDestroy.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.statistics.DataStatisticsActivity
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.calendar.CalendarActivity
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.SportTypeBean
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.databinding.HeaderMyActivityListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType
import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper
import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.FontUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 按类型查看的 运动记录列表
 */
class SportsListActivity : BaseActivity<SportsListViewModel>() {
    // 订阅
    private var editSportDetailsDataSubscription: Disposable? = null
    /**
     * Created lazily with the activity as context, so the AndroidView factory, getListData and the
     * refresh listener all act on this one instance.
     */
    private val smartRefreshLayout by lazy { SmartRefreshLayout(this) }
    /**
     * Single list instance; initRecyclerView gives it its layout params, layout manager, adapter
     * and click handling before it is added under the refresh layout.
     */
    internal val mRecyclerview by lazy { RecyclerView(this) }
    /**
     * Holds the parent items that registerRxBus searches and patches; each notify call adds
     * headerLayoutCount to the data position because the optional header sits at the top.
     */
    internal val myActivityAdapter by lazy { MyActivityParentAdapter() }
    /**
     * Page counter starting at 1; it is internal, so code in the same module outside this class
     * can reach it.
     */
    internal var page = 1
    /**
     * Falls back to an empty string when the Intent has no "title" extra; the top bar shows it for
     * every category except OTHER.
     */
    private val title_2 by lazy { intent.getStringExtra("title") ?: "" }

    /**
     * Inflated on first access; addHeadView attaches its root as the adapter header, and
     * showTotalRideDistance and showTotalRunDistance toggle its rows.
     */
    internal val headViewBinding by lazy {
        HeaderMyActivityListBinding.inflate(
            layoutInflater
        )
    }
    internal val emptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The reload button is wired at inflation, so a tap goes through getListData and therefore
     * through the throttled refresh listener.
     */
    internal val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(
            layoutInflater
        ).apply {
            btnReload.setOnClickListener { getListData() }
        }
    }

    override fun initViewModel(): SportsListViewModel {
        // Resolves the activity-scoped view model through the viewModels delegate, so every access
        // for this activity returns the same instance.
        return viewModels<SportsListViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.new_gray))
        StatusBarUtils.StatusBarLightMode(this)

        // 获取从 Intent 传入的运动类型
        viewModel.exerciseBigType = ExerciseBigType.fromValue(
            intent.getIntExtra(
                "exerciseBigType",
                ExerciseBigType.All.value
            )
        )

        // The category is stored on the view model before setContent because the top bar reads
        // exerciseBigType on its first composition; a missing extra falls back to All.
        setContent {
            QiWuTheme {
                SportsListPage()
            }
        }
    }

    @Composable
    internal fun SportsListPage() {
        // The calendar and statistics actions appear only when Util.isGlobal() is true. Tapping
        // the title flips showSportTypeListState, which SportsListContent passes on to show or
        // hide the type overlay.
        Scaffold(
            topBar = {
                SportsListTopBar(
                    viewModel.currSportTypeState,
                    Util.isGlobal(),
                    onBackClicked = { finish() },
                    onSportsTypeClicked = {
                        viewModel.showSportTypeListState = !viewModel.showSportTypeListState
                    },
                    onCalendarClicked = { startActivity(Intent(this@SportsListActivity, CalendarActivity::class.java)) },
                    onStatisticsClicked = { DataStatisticsActivity.start(this@SportsListActivity) },
                )
            },
            content = { paddingValues ->
                SportsListContent(
                    paddingValues,
                    viewModel.showSportTypeListState,
                    viewModel.sportTypeListState
                )
            }
        )
    }

    /**
     * 运动类型列表
     */
    @Composable
    private fun SportsTypeList(
        showSportType: Boolean,
        sportTypeList: List<SportTypeBean>,
        onSportsTypeClicked: (SportTypeBean) -> Unit,
        onBlankClicked: () -> Unit,
    ) {
        // When the overlay is hidden nothing is composed, so it neither draws nor takes touches,
        // and both remembered click times leave composition and restart at 0 the next time it
        // opens.
        if (showSportType) {
            // 背景层----------------
            // 上次点击空白处的时间，用于 800ms 防抖
            var lastBlankClickTime by remember { mutableStateOf(0L) }
            // Full-screen dimmed scrim behind the panel; a tap on it closes the panel at most once
            // per 800 ms.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.black).copy(alpha = 0.2f))
                    // 消费点击事件
                    .focusable()
                    // 点击空白关闭面板（无按压效果）
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The debounce starts at 0, so the first tap always passes. Example: a tap
                        // at 1000 ms closes the panel, a tap at 1500 ms is ignored (500 < 800),
                        // and a tap at 1900 ms passes again.
                        val now = System.currentTimeMillis()
                        if (now - lastBlankClickTime >= 800) {
                            lastBlankClickTime = now
                            onBlankClicked()
                        }
                    }
                , contentAlignment = Alignment.TopStart,
            ) {
                // 主面板 运动类型网格-----------------
                var lastPanelClickTime by remember { mutableStateOf(0L) }
                // Three fixed columns; the top corners stay square and only the bottom corners are
                // rounded, so the panel sits flush under the top bar.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        // 拦截点击，避免穿透到背景层
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // This handler only records the time and calls nothing, so a tap on
                            // the panel's padding is consumed here instead of reaching the scrim
                            // and closing the panel.
                            val now = System.currentTimeMillis()
                            if (now - lastPanelClickTime >= 800) {
                                lastPanelClickTime = now
                            }
                        }
                        .background(
                            color = colorResource(id = R.color.white),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            )
                        )
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    // SportsTypeGridContent returns a builder for the grid scope; invoking it with
                    // this grid's scope as receiver emits the type cells and passes
                    // onSportsTypeClicked along.
                    SportsTypeGridContent(sportTypeList, onSportsTypeClicked)(this)
                }
            }
        }
    }   // end of SportsTypeList


    /**
     * Called once from the AndroidView factory, after the refresh listener and the list exist.
     * Inside the coroutine, getListData runs only after requestSportTypeList returns, so the type
     * list is requested before the first load.
     */
    private fun initData() {
        lifecycleScope.launch {
            viewModel.requestSportTypeList()
            getListData()
        }
    }

    /**
     * 添加顶部统计数据视图
     */
    private fun addHeadView() {
        // Applies the DIN-Medium font asset to the ride distance figure. Adding the header raises
        // headerLayoutCount, which every notifyItemChanged in this class adds to the data
        // position.
        headViewBinding.run {
            tvRideDistance.typeface = FontUtil.getTypeface(this@SportsListActivity, "DIN-Medium.otf")
            myActivityAdapter.addHeaderView(root)
        }
    }

    /**
     * 获取 运动记录 列表
     */
    private fun getListData() {
        // Every list load goes through autoRefresh, so it fires the refresh listener and is
        // subject to its 2-second throttle. The reload button, a sport-type pick and a refreshList
        // event all take this path; a sport-type pick clears the last refresh time first.
        smartRefreshLayout.autoRefresh()
    }

    /**
     * Each call starts a separate collection in lifecycleScope. Upstream errors go to
     * totalMileageErrorHandler through catch instead of escaping the coroutine. It runs on every
     * accepted refresh and after every delete event.
     */
    private fun getTotalMileage() {
        lifecycleScope.launch {
            viewModel.requestTotalMileage()
                .catch(totalMileageErrorHandler())
                .collect(totalMileageCollector(activity = this@SportsListActivity))
        }
    }   // end of getTotalMileage


    private fun initRecyclerView(recyclerview: RecyclerView) {
        recyclerview.run {
            // MATCH_PARENT params for the container the list is added to; the list itself starts
            // as GONE.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE

            // 添加顶部统计头部
            if (viewModel.showTotalMileage()) {
                // The header is attached only when the view model asks for total mileage, so
                // otherwise headerLayoutCount stays 0 and data positions equal adapter positions.
                addHeadView()
            }


            // 优化
            this.setItemViewCacheSize(20)
            // The cache size and prefetch settings affect only view reuse while scrolling, not
            // which data is shown.
            val linearLayoutManager = LinearLayoutManager(this@SportsListActivity).apply {
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 10
            }
            this.layoutManager = linearLayoutManager

            myActivityAdapter.apply {
                // A null item ends the handler early. Only taps on tvTime are handled; other child
                // views fall through the when.
                setOnItemChildClickListener { _, view, position ->
                    val itemData = getItem(position) ?: return@setOnItemChildClickListener
                    when (view.id) {
                        R.id.tvTime -> {
                            // Flips the bean's isExpand and rebinds only that parent row. Example:
                            // with one header, the data at position 2 is notified as adapter
                            // position 3.
                            itemData.isExpand = !itemData.isExpand
                            this@SportsListActivity.myActivityAdapter.notifyItemChanged(position + this@SportsListActivity.myActivityAdapter.headerLayoutCount) // 刷新父Item
                            LogUtils.d("点击item : size = ${itemData.activities.size}     totalCount = ${itemData.monthStatistics.totalCount}")
                        }
                    }
                }
                // A long press only opens a confirmation prompt. The bean the adapter passes to
                // this listener reaches deleteActivity only on confirm.
                onItemLongClickListener = {
                    val content = getString(R.string.recovered_after_deletion)
                    showPromptDialog(
                        titleResId = R.string.delete_activity,
                        content = content,
                        onConfirm = {
                            this@SportsListActivity.deleteActivity(it)
                        }
                    )
                }   // end of setOnItemLongClickListener
            }   // end of myActivityAdapter
            this.adapter = myActivityAdapter
        }
    }

    private fun initRefreshLayout(layout: SmartRefreshLayout) {
        // 添加 Header
        layout.run {
            // The pull-down indicator is drawn in black.
            setRefreshHeader(MaterialHeader(context).apply {
                setColorSchemeColors(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            })
            // 启用刷新和加载功能
            setEnableRefresh(true)
            // The load-more listener below hands paging to the view model, passing this activity
            // and the layout along.
            setEnableLoadMore(true)
            // 添加刷新调用
            setOnRefreshListener {
                LogUtils.d("下拉刷新")
                // The first refresh, from initData's autoRefresh, skips the throttle and leaves
                // lastRefreshTime at 0; only later refreshes are checked.
                if (!isFirstRefresh) {
                    // Example: an accepted refresh at 10000 ms stores 10000; a pull at 11500 ms is
                    // 1500 < 2000, so it shows a toast and stops; a pull at 12100 ms passes.
                    if (System.currentTimeMillis() - lastRefreshTime < 2000) { // 2秒防抖
                        ToastUtils.showShort(getString(R.string.refresh_too_fast))
                        // No load starts on this path, so finishRefresh ends the spinner that the
                        // pull or autoRefresh started.
                        finishRefresh()
                        return@setOnRefreshListener
                    }
                    lastRefreshTime = System.currentTimeMillis()
                }
                isFirstRefresh = false
                // refreshData runs in its own coroutine and getTotalMileage launches another, so
                // the list and the total mileage load side by side.
                lifecycleScope.launch {
                    viewModel.refreshData(activity = this@SportsListActivity, layout = layout)
                }
                getTotalMileage()
            }

            setOnLoadMoreListener {
                LogUtils.d("上拉加载")
                lifecycleScope.launch {
                    viewModel.loadMoreData(activity = this@SportsListActivity, layout = layout)
                }
            }
        }
    }

    /**
     * 订阅运动记录编辑事件，更新列表
     */
    private fun registerRxBus() {
        // Events are observed on the main thread because the handler changes adapter data and
        // notifies the adapter.
        editSportDetailsDataSubscription = RxBus.default.toObservable(EditSportDetailsDataEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { event ->
                // 改变 bean 再刷新 UI
                LogUtils.d("我的活动列表 订阅  $event")
                // A refreshList event skips all in-place patching and reloads through the
                // throttled refresh path.
                if (event.refreshList) {
                    getListData()
                    return@subscribe
                }

                // 先找parentItem
                val parentItem = this@SportsListActivity.myActivityAdapter.data
                // Finds the first parent whose activities contain the event's rideId, converted to
                // Long to match the beans; -1 means no parent holds it, and the event is dropped.
                val parentItemPosition = parentItem.indexOfFirst {
                    it.activities.map { it.rideId }.contains(event.rideId.toLong())
                }

                LogUtils.d("我的活动列表 订阅  dataPosition= $parentItemPosition")
                if (parentItemPosition == -1) return@subscribe

                // 是否删除
                if (!event.isDelete) {
                    // subItemPosition is raised before the comparison, so it equals the index of
                    // the activity being checked. A match returns from the whole subscriber and
                    // ends the scan.
                    var subItemPosition = -1
                    parentItem[parentItemPosition].activities.onEach {
                        subItemPosition++
                        if (it.rideId == event.rideId.toLong()) {
                            this@SportsListActivity.apply {
                                // Only the non-null fields of the event are copied; privacyStatus
                                // is converted with toInt before it is stored.
                                event.title?.let { parentItem[parentItemPosition].activities[subItemPosition].title = it }
                                event.privacyStatus?.let {
                                    parentItem[parentItemPosition].activities[subItemPosition].privacyStatus = it.toInt()
                                }
                                try {
                                    // Rebinds the parent row with the header offset; an exception
                                    // thrown while notifying is only logged.
                                    myActivityAdapter.notifyItemChanged(parentItemPosition + myActivityAdapter.headerLayoutCount) // 刷新父Item
                                } catch (e: Throwable) {
                                    LogUtils.e("刷新item 异常 ：${e.stackTraceToString()}")
                                }
                            }
                            return@subscribe
                        }
                    }
                } else {
                    // Deleting the only activity in a parent removes the whole parent row.
                    // Otherwise the activities are refiltered: by fileId against fitId when the
                    // event's rideId is -1, and by rideId otherwise.
                    if (parentItem[parentItemPosition].activities.size == 1) {
                        this@SportsListActivity.apply {
                            myActivityAdapter.remove(parentItemPosition)
                            LogUtils.d("我的活动列表 订阅  移除item")
                        }
                    } else {
                        // 刷新数据
                        // 刷新子Item
                        parentItem[parentItemPosition].activities =
                            parentItem[parentItemPosition].activities.filter { if (event.rideId == -1) (it.fileId != event.fitId) else (it.rideId != event.rideId.toLong()) } // 筛选
                        // 刷新 totalStatistics
                        parentItem[parentItemPosition].monthStatistics.totalCount = parentItem[parentItemPosition].activities.filter { it.dataStatus == 1 }.size
                        // Distance and moving time, like totalCount above, count only activities
                        // with dataStatus 1, and a null distance counts as 0.0. Example: remaining
                        // distances 3.0 and null with status 1, plus 5.0 with status 0, give
                        // totalCount 2 and totalDistance 3.0.
                        parentItem[parentItemPosition].monthStatistics.totalDistance = parentItem[parentItemPosition].activities.filter { it.dataStatus == 1 }.sumOf { it.distance ?: 0.0 }
                        parentItem[parentItemPosition].monthStatistics.totalMovingTime = parentItem[parentItemPosition].activities.filter { it.dataStatus == 1 }.sumOf { it.totalMovingTime.toDouble() }.toFloat()
                        this@SportsListActivity.apply {
                            try {
                                // Total mileage is fetched again after this branch and after the
                                // whole-parent removal, so the header total follows every delete.
                                myActivityAdapter.notifyItemChanged(parentItemPosition + myActivityAdapter.headerLayoutCount) // 刷新父Item
                                LogUtils.d("我的活动列表 订阅  刷新item")
                            } catch (e: Throwable) {
                                LogUtils.e("刷新item 异常 ：${e.stackTraceToString()}")
                            }
                        }
                    }   // end of if
                    // 重新请求 总里程 获取最新的 totalData
                    getTotalMileage()
                }
            }
    }

    /**
     * Passes the stored subscription to RxSubscriptions.remove; onDestroy calls this before
     * super.onDestroy.
     */
    private fun removeRxBus() {
        // 取消 订阅
        RxSubscriptions.remove(editSportDetailsDataSubscription)
    }

    /**
     * Set to false by the first refresh the listener accepts; after that, every refresh is checked
     * against lastRefreshTime.
     */
    private var isFirstRefresh = true
    /**
     * Written only when a refresh is accepted or when a sport type is picked.
     */
    private var lastRefreshTime = 0L // 上次下拉刷新时间

    /**
     * Internal, so code outside this class can show or hide the ride distance row; reading
     * headViewBinding inflates it if nothing has yet.
     */
    internal fun showTotalRideDistance(isShow: Boolean) {
        headViewBinding.llRideDistance.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Same as the ride row, but for the run distance row of the header.
     */
    internal fun showTotalRunDistance(isShow: Boolean) {
        headViewBinding.llRunDistance.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    override fun onDestroy() {
        // The subscription is removed before the base class tears down, so the event handler is
        // detached while the activity still exists.
        removeRxBus()
        super.onDestroy()
    }

    @Composable
    fun SportsListTopBar(
        bean: SportTypeBean?,
        showAction: Boolean,
        onBackClicked: () -> Unit,
        onSportsTypeClicked: () -> Unit,
        onCalendarClicked: () -> Unit,
        onStatisticsClicked: () -> Unit,
    ) {
        // Only the OTHER category gets a selectable type: its title is clickable, shows the chosen
        // type's name and carries a sort icon.
        val other = viewModel.exerciseBigType == ExerciseBigType.OTHER
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier.clickable(
                        enabled = other
                    ) { onSportsTypeClicked() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Under OTHER the title is blank until a type bean is set; every other
                    // category shows the launch title.
                    val title = if (other) bean?.getSportName(this@SportsListActivity) ?: "" else title_2
                    Text(
                        text = title,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(id = R.color.color_242328)
                        )
                    )
                    if (other) {
                        Icon(
                            modifier = Modifier.padding(start = 2.dp),
                            painter = painterResource(id = com.tyme.widget.iconfont.R.drawable.ic_icon_sort),
                            contentDescription = null,
                            tint = colorResource(id = R.color.color_242328)
                        )
                    }
                }   // end of Row
            },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = colorResource(id = R.color.color_242328)
                    )
                }
            },
            actions = {
                if (showAction) {
                    // Calendar opens CalendarActivity and statistics calls
                    // DataStatisticsActivity.start, both through the callbacks from
                    // SportsListPage.
                    ActionImageView(iconRes = R.drawable.icon_calendar, onClick = onCalendarClicked)
                    ActionImageView(iconRes = R.drawable.icon_statistics, onClick = onStatisticsClicked)
                }
            },
            backgroundColor = colorResource(id = R.color.new_gray),
            contentColor = colorResource(id = R.color.color_242328),
            elevation = 0.dp,
        )
    }   // end of TopBar


    @Composable
    fun SportsListContent(
        paddingValues: PaddingValues,
        showSportType: Boolean,
        sportTypeList: List<SportTypeBean>,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The factory wires everything in order: the refresh listeners first, then the list
            // and the RxBus subscription, then initData, whose autoRefresh relies on the listener
            // already being set.
            AndroidView(
                factory = { ctx ->
                    // 1. 创建容器布局
                    FrameLayout(ctx).apply {
                        // 2. 清空之前的view
                        removeAllViews()

                        // 3. 获取 SmartRefreshLayout
                        val refreshLayout = smartRefreshLayout.apply {
                            // 4. 初始化刷新控件与列表
                            LogUtils.d("SmartRefreshLayout-> 添加到Compose中")
                            initRefreshLayout(this)
                            val rv = mRecyclerview.apply {
                                initRecyclerView(this)
                                registerRxBus()
                            }
                            addView(rv)
                            initData()
                        }
                        // The refresh layout, now holding the list, is the container's only child.
                        addView(refreshLayout)
                    }   // end of FrameLayout
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
            )

            // Composed after the AndroidView in the same Box, so the overlay draws above the list
            // and its scrim takes the taps.
            SportsTypeList(showSportType,
                sportTypeList,
                onSportsTypeClicked = { it ->
                    viewModel.showSportTypeListState = false //  运动类型列表 收起-隐藏
                    viewModel.currSportTypeState = it
                    lastRefreshTime = 0L
                    getListData()
                },
                onBlankClicked = {
                    viewModel.showSportTypeListState = false //  运动类型列表 收起-隐藏
                })
        }
    }  // end of SportsListContent

    /**
     * isRequesting stays true for the whole delete. runCatching keeps an exception from the
     * request or collection inside the block, so the false post still runs when the delete fails.
     */
    private fun deleteActivity(item: MyActivityBean.ActivityBean) {
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            runCatching {
                // rideId is narrowed from Long to Int for the helper. A new SportHelper is made
                // for each delete and also handed to the result handler, together with the Int
                // rideId and the bean.
                val rideId = item.rideId.toInt()
                val sportHelper = SportHelper()
                sportHelper.deleteActivity(rideId, item.fileId)
                    .catch(deleteErrorHandler())
                    .collectLatest(
                        deleteResultHandler(
                            activity = this@SportsListActivity,
                            sportHelper = sportHelper,
                            rideId = rideId,
                            bean = item,
                        )
                    )   // end of collectLatest
            }
            viewModel.isRequesting.postValue(false)
        }   // end of launch
    }   // end of deleteActivity


    companion object {
        /**
         * Starts this screen with the two extras that onCreate and title_2 read back; by default
         * it shows all sports with the all_sports title.
         */
        fun start(
            activity: Activity,
            exerciseBigType: ExerciseBigType = ExerciseBigType.All,
            title: String = activity.getString(R.string.all_sports),
        ) {
            val intent = Intent(activity, SportsListActivity::class.java)
            intent.putExtra("exerciseBigType", exerciseBigType.value)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }
}
