/*
 * Shows a user's ride activities as a pull-to-refresh, pageable list of monthly groups, and sends
 * a chosen activity to route planning or segment creation depending on the flags it was started
 * with. onCreate copies the intent extras into the view model, then sets up the list and the
 * refresh layout, and only then starts an automatic refresh that loads page 1. Load-more fetches
 * later pages through the same view-model flow, and both listeners share one page counter. After a
 * refresh, a guide overlay may highlight the first item, and tapping its mask opens the segment
 * screen for the first activity. The title-bar button fetches a help URL and opens it in a web
 * screen.
 */
package com.melnevel.globalapp.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityMoreActivityListBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.segment.SegmentActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreActivityListActivity : BaseTitleBarActivity<PersonalActivityListViewModel>() {
    private val binding by lazy {
        ActivityMoreActivityListBinding.inflate(layoutInflater)
    }

    /**
     * Being lazy, the adapter reads the create flags from the view model on first use. It must not
     * be touched before onCreate stores those flags, or it would keep the default false values.
     */
    private val myActivityAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MyActivityParentAdapter(
            viewModel.isMyActivity()
        ).apply {
            isCreateSegment = viewModel.isCreateSegment()
            isCreateRoute = viewModel.isCreateRoute()
        }
    }

    /**
     * Refresh resets this to 1. Load-more increments it before requesting and decrements it again
     * on failure, so a failed page is asked for again on the next load-more.
     */
    private var page = 1

    /**
     * The reload button calls getData, which re-enters the refresh listener rather than requesting
     * data directly.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater)
            .apply { btnReload.setOnClickListener { getData() } }
    }

    private val emptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater)
    }

    /**
     * Holds the first activity of the first group from the latest refresh, for the guide overlay's
     * mask click. It stays null if nothing has loaded or the first group has no activities.
     */
    private var clickBean : MyActivityBean.ActivityBean?= null
    private fun getData() {
        // autoRefresh plays the header animation and fires the refresh listener, so this loads
        // nothing until initRefreshLayout has registered that listener.
        binding.refreshLayout.autoRefresh()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            this.isItemPrefetchEnabled = true
            this.initialPrefetchItemCount = 4
        }

        binding.recyclerView.adapter = myActivityAdapter

        myActivityAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myActivityAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvTime -> {
                    item.isExpand = !item.isExpand
                    // The adapter position excludes header rows, but notifyItemChanged needs the
                    // full position. For example, with one header, group 0 is notified at position
                    // 1.
                    myActivityAdapter.notifyItemChanged(myActivityAdapter.headerLayoutCount + position)
                    LogUtils.d(
                        "点击item : size = ${item.activities.size}     " +
                                "totalCount = ${item.monthStatistics.totalCount}"
                    )
                }
            }
        }
        // The ride id is narrowed to Int, and the map tag is chosen by Util.isGlobal(). The list
        // then closes so that back navigation skips it.
        myActivityAdapter.onActivityToCreateRouteClickListener = route@{
            it ?: return@route

            if (Util.isGlobal()) {
                PlanningRouteActivity.showActivity(this, null, MAPBOX_TAG, it.rideId.toInt())
            } else {
                PlanningRouteActivity.showActivity(this, null, AMAP_TAG, it.rideId.toInt())
            }
            finish()
        }

        myActivityAdapter.onActivityToCreateSegmentClickListener = segment@{
            it ?: return@segment
            val unit = CommonUtils.getUnitType("distance")
            // A null distance becomes 0.0 and is therefore always too short. Otherwise the value
            // is divided by 1000 and converted to the user's distance unit, so the 0.5 threshold
            // is checked in that unit. For example, 400 in metric gives 0.4, which shows the
            // toast.
            val distance = ValueUnitConverter.setDistanceKmInMetric(
                (it.distance?.div(1000.0)) ?: 0.0, unit
            )
            val canCreateSegment = distance >= 0.5
            LogUtils.d("canCreateSegment = $canCreateSegment")
            if (canCreateSegment) {
                SegmentActivity.start(this, rideId = it.rideId.toInt(), isCreateSegment = true)
                finish()
            } else {
                ToastUtil.show(this, R.string.too_short_to_create)
            }

        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.run {
            setRefreshHeader(MaterialHeader(context).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
            })

            setEnableRefresh(true)
            setEnableLoadMore(true)

            setOnRefreshListener {
                lifecycleScope.launch {
                    page = 1

                    viewModel.requestActiveListData(page)
                        .catch {
                            LogUtils.e("catch = ${it.stackTraceToString()}")
                            this@run.finishRefresh()
                            binding.recyclerView.visibility = View.VISIBLE
                            myActivityAdapter.setEmptyView(noNetworkViewBinding.root)
                        }
                        .onCompletion {
                            LogUtils.d("refreshData onCompletion")
                        }
                        .collect {
                            LogUtils.d("refreshData collect")
                            // Only the first group is looked at, and clickBean is set only when
                            // that group has at least one activity.
                            it.take(1).forEach {
                                if(it.activities.isNotEmpty()){
                                    clickBean = it.activities[0]
                                }
                            }
                            // The first two groups start expanded; any further groups start
                            // collapsed.
                            it.take(2).forEach {
                                it.isExpand = true
                            }
                            myActivityAdapter.setNewData(it)
                            // A page with fewer than 10 groups is treated as the last one. For
                            // example, 7 groups ends loading with no more data, which blocks
                            // further load-more.
                            if (it.size < 10) {
                                this@run.finishRefreshWithNoMoreData()
                            } else {
                                this@run.finishRefresh()
                            }

                            binding.recyclerView.visibility = View.VISIBLE
                            // The guide needs both the cached flag and a non-empty list, since it
                            // highlights the first item.
                            if (LocalCacheManager.getInstance().isShowSegmentGuidePop) {
                                if(it.isNotEmpty()){
                                    showHighlight()
                                }
                            }
                            // An empty result swaps in the empty view. The data set just above is
                            // already empty, so the list shows only that view.
                            if (it.isEmpty()) {
                                myActivityAdapter.setEmptyView(emptyViewBinding.root)
                                return@collect
                            }
                        }
                }
            }

            setOnLoadMoreListener {
                lifecycleScope.launch {
                    page++

                    viewModel.requestActiveListData(page)
                        .catch {
                            LogUtils.e("catch = ${it.stackTraceToString()}")
                            // Rolls back the increment made before the request. For example, if
                            // page 3 fails the counter returns to 2, and the next load-more asks
                            // for 3 again.
                            page--
                            this@run.finishLoadMore()
                        }
                        .onCompletion {
                            LogUtils.d("OnLoadMore onCompletion")
                        }
                        .collect {
                            LogUtils.d("OnLoadMore collect")
                            // New groups are appended below the existing ones without changing
                            // their expand state. The same fewer-than-10 rule ends paging.
                            myActivityAdapter.addData(it)
                            if (it.size < 10) {
                                this@run.finishLoadMoreWithNoMoreData()
                            } else {
                                this@run.finishLoadMore()
                            }
                        }
                }
            }
        }
    }

    private var highlightPro: HighlightPro? = null
    /**
     * Builds a one-step guide over the first list item after a 200 ms delay. Its vertical position
     * is computed from the status bar, title bar and header heights rather than measured from the
     * view.
     */
    private fun showHighlight() {
        lifecycleScope.launch {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight2(this@MoreActivityListActivity)
            val standardMargin = BaseTools.dp2px(this@MoreActivityListActivity, 56f)
            val dp2px = BaseTools.dp2px(this@MoreActivityListActivity, 36f)
            val dp2px1 = BaseTools.dp2px(this@MoreActivityListActivity, 52f)
            val dp2px2= BaseTools.dp2px(this@MoreActivityListActivity, 80f)
            val screen = ScreenUtils.getScreenWidth()
            // Top of the first activity item: status bar + title bar + header rows
            val baseMarginBottom = statusBarHeight + standardMargin + dp2px.toFloat()+dp2px1.toFloat()

            delay( 200)
            val value = 300L

            // All four offsets are zero, so the tip view does not move; the animation only gives
            // it a 300 ms display with the bounce interpolator.
            val animation = TranslateAnimation(0F, 0F, 0F, 0F)
            animation.duration = value
            animation.interpolator = BounceInterpolator()
            highlightPro = HighlightPro.with(this@MoreActivityListActivity)
                .setHighlightParameter {
                    // The highlight spans the full screen width and a band 80 dp tall that starts
                    // at baseMarginBottom. The tip layout is centred on it and placed below it,
                    // offset 18 dp down.
                    HighlightParameter.Builder()
                        .setRectPoints(
                            0f,
                            screen.toFloat(),
                            baseMarginBottom+dp2px2,
                            baseMarginBottom
                        ).setTipsViewId(R.layout.guide_create_segment_step_two_layout)
                        .setHighlightShape(
                            RectShape(
                                leftRightMargin = 4f.getDp,
                                topBottomMargin = 4f.getDp,
                                radius = 6f
                            )
                        )
                        .setConstraints(Constraints.CenterVerticalOfHighlight + Constraints.TopToBottomOfHighlight)
                        .setTipViewDisplayAnimation(animation)
                        .setMarginOffset(MarginOffset(0,18.getDp,0,0))
                        .build()
                }
                .interceptBackPressed(true)
                .setOnMaskViewClickCallback {
                    // The tap first advances the guide. Only if clickBean was set does it then
                    // open the segment screen for that ride and close this list.
                    highlightPro?.doShowNextHighLight()
                    clickBean?.let {
                        SegmentActivity.start(this@MoreActivityListActivity,
                            rideId = it.rideId.toInt()
                        )
                        finish()
                    }

                }
            highlightPro?.show()
        }
    }

    /**
     * The settings object is passed under the "settings" key, with no action bar and back
     * navigation disabled in the web screen.
     */
    private fun toWeb(url: String, title: String) {
        val webSettings = WebFrameSettings()
        LogUtils.d("URL = $url")
        webSettings.url = url
        webSettings.title = title
        webSettings.setNoActionBar(true)
        webSettings.backEnable = false
        startActivity(
            Intent(
                this,
                WebFrameActivitySimple::class.java
            ).putExtra("settings", webSettings)
        )
    }

    /**
     * When creating a segment, it loads help description 14 and records help event 1. For a user's
     * own activities it does nothing, matching onCreate, which hides the icon in that case.
     * Otherwise it loads description 41. runCatching turns any exception from the call or from
     * reading data.url into the network-error toast.
     */
    override fun functionClick() {
        lifecycleScope.launch {
            if (viewModel.isCreateSegment()) {
                kotlin.runCatching {
                    NewApiService.getInstance()
                        .getSystemDescriptionsUrl(14)
                        .data.url
                }.onSuccess {
                    toWeb(it, getString(R.string.segment_help_info))
                    SegmentAddEvent.instance
                        .addEvent(1)// 点击了帮助
                }.onFailure {
                    ToastUtil.show(this@MoreActivityListActivity, resources.getString(R.string.netwo_err))
                }
                return@launch
            }
            if (viewModel.isMyActivity()) {
                return@launch
            }
            kotlin.runCatching {
                NewApiService.getInstance()
                    .getSystemDescriptionsUrl(41)
                    .data.url
            }.onSuccess {
                toWeb(it, getString(R.string.activity_visiblility_help_title))
            }.onFailure {
                ToastUtil.show(this@MoreActivityListActivity, resources.getString(R.string.netwo_err))
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false;
    }

    // 下列方法必须重写
    public override fun initViewModel(): PersonalActivityListViewModel {
        return ViewModelProvider(this)[PersonalActivityListViewModel::class.java]
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing user id becomes -1. These setters must run before initRecyclerView, because
        // the lazy adapter reads the create flags when it is first used.
        viewModel.setUserId(intent.getIntExtra(USER_ID, -1))
        val userName: String? = intent.getStringExtra(USER_NAME)
        viewModel.setCreateSegment(intent.getBooleanExtra(IS_CREATE_SEGMENT, false))
        viewModel.setCreateRoute(intent.getBooleanExtra(IS_CREATE_ROUTE, false))

        binding.titleBar.apply {
            // The help icon is left out only when viewing one's own activities outside segment
            // creation. Every other mode shows R.mipmap.segment_help, whose click is handled by
            // functionClick.
            initTitle(
                binding.titleBar, null, userName ?: "", null,
                if (!viewModel.isCreateSegment() && viewModel.isMyActivity())
                    null
                else
                    R.mipmap.segment_help
            )
        }
        initRecyclerView()
        initRefreshLayout()
        getData()
    }

    /**
     * The keys below are shared by start and onCreate. The two map tags are passed to
     * PlanningRouteActivity to pick the map provider.
     */
    companion object {
        private const val USER_ID = "user_id"
        private const val USER_NAME = "user_name"
        private const val IS_CREATE_SEGMENT = "is_create_segment"
        private const val IS_CREATE_ROUTE = "is_create_route"
        private const val MAPBOX_TAG = "Mapbox"
        private const val AMAP_TAG = "GaoDeAMap"

        fun start(
            activity: Context?,
            userId: Int,
            userName: String,
            isCreateSegment: Boolean = false,
            isCreateRoute: Boolean = false
        ) {
            // A null context makes the call a no-op, with nothing launched.
            activity ?: return
            val intent = Intent(activity, MoreActivityListActivity::class.java)
            intent.putExtra(USER_ID, userId)
            intent.putExtra(USER_NAME, userName)
            intent.putExtra(IS_CREATE_SEGMENT, isCreateSegment)
            intent.putExtra(IS_CREATE_ROUTE, isCreateRoute)
            activity.startActivity(intent)
        }
    }
}
