/*
 * Builds the home recommendation screen: a banner carousel, a list of recommended route books and
 * a list of recommended segments, each fed by a flow from the view model's homeRecommendVmHelper.
 * onViewCreated wires the two "more" links and then launches onRefresh, which runs the three
 * loaders concurrently and waits until all of them have finished. Each loader first configures its
 * view, then collects its flow and pushes every emitted value into the banner or its adapter. A
 * failing flow is caught inside its loader, so the other sections keep loading. The binding and
 * adapters are created once and reused by every refresh.
 */
package com.melnevel.globalapp.main.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.databinding.FragmentHomeRecommendBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.HomeRecommendSegmentAdapter
import com.melnevel.globalapp.main.adapter.HomeRecommendedRoadAdapter
import com.melnevel.globalapp.main.fragment.usecase.BannerClickToH5UseCase
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.list.SegmentListActivity
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * 主页面 推荐Fragment 新版首页
 */
class HomeRecommendFragment : Fragment() {

    companion object {
        fun newInstance() = HomeRecommendFragment()
    }

    /**
     * Inflated on first access from the fragment's layoutInflater and kept for the fragment's
     * lifetime, so onCreateView returns the same root every time it is called.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHomeRecommendBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so all three loaders share one homeRecommendVmHelper across
     * refreshes.
     */
    private val viewModel: MainPageViewModel by viewModels()

    //适配器
    private val homeRecommendedRoadAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeRecommendedRoadAdapter() }
    /**
     * Both adapters are single instances that each refresh reattaches to its RecyclerView and
     * refills through setNewData.
     */
    private val recommendSegmentAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeRecommendSegmentAdapter() }

    /**
     * Lazy because requireActivity throws unless the fragment is attached; here it is first
     * touched on a banner click, when the fragment is attached.
     */
    private val bannerClickToH5UseCase by lazy(LazyThreadSafetyMode.NONE) { BannerClickToH5UseCase(requireActivity()) }
    /**
     * Holds the list from the latest emission whose isShow is true; emissions with isShow false
     * leave it unchanged.
     */
    private var slideshow: List<SlideshowBean>? = null
    /**
     * Stays true once set, so repeated refreshes or emissions register the fragment as the
     * banner's lifecycle owner only once.
     */
    private var bannerLifecycleObserverAdded = false


    /**
     * 首页bannner
     */
    private suspend fun initBanner() {
        // 计算图片高度
        binding.banner.layoutParams = binding.banner.layoutParams.apply {
            // The banner width is the screen width minus 24dp, and the height keeps a 351:120
            // ratio; e.g. 1080px at density 3 gives 1080 − 72 = 1008, and 1008 / 351 × 120 ≈
            // 344.6, truncated to 344.
            val bannerWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)).toDouble()
            height = (bannerWidth / 351.0 * 120).toInt()
            LogUtils.d("新版首页 banner width = $bannerWidth, height = $height")
        }
        // 监听首页banner开关状态变化
        viewModel.homeRecommendVmHelper.getHomeBanner().catch {
            LogUtils.e("initBanner -> error: ${it.message}")
        }.collect {
            // 刷新轮播图开关
            binding.banner.visibility = if (it.isShow) View.VISIBLE else View.GONE
            LogUtils.d("新版首页 banner isShow = ${it.isShow}, slideshow = ${it.slideshow}")

            if (it.isShow) {
                // 设置Banner专用Adapter
                slideshow = it.slideshow
                // A new adapter is built for each visible emission, replacing the previous slides
                // with this emission's list.
                binding.banner.setAdapter(object : BannerImageAdapter<SlideshowBean>(it.slideshow) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: SlideshowBean?,
                        position: Int,
                        size: Int
                    ) {
                        // A null holder has no ImageView to fill, so binding is skipped.
                        holder ?: return
                        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                        // FIT_XY stretches the image to the view, and the Glide request is sized
                        // from the banner's layout params set above.
                        Glide.with(holder.itemView)
                            .load(data?.image)
                            .override(
                                binding.banner.layoutParams.width,
                                binding.banner.layoutParams.height
                            )
                            .into(holder.imageView)
                    }
                })
                    // 集成生命周期监听
                    .also { banner ->
                        if (!bannerLifecycleObserverAdded) {
                            // The flag is set before registering, so the check above stays true
                            // for every later emission.
                            bannerLifecycleObserverAdded = true
                            banner.addBannerLifecycleObserver(this@HomeRecommendFragment)
                        }
                    }
                    // 设置自定义指示器
                    .setIndicator(RectangleIndicator(context))
                    // 设置指示器宽度
                    .setIndicatorWidth(BannerUtils.dp2px(5f), BannerUtils.dp2px(12f))
                    .setIndicatorHeight(BannerUtils.dp2px(5f))
                    .setIndicatorRadius(BannerUtils.dp2px(10f))
                    .setIndicatorSpace(BannerUtils.dp2px(5f))
                    .setIndicatorSelectedColorRes(R.color.white)
                    .setIndicatorNormalColorRes(R.color.color_cec5bf)
                    // 设置点击监听
                    .setOnBannerListener { data, position ->
                        // 从data参数中获取每页item中的数据，data就是设置轮播图数据时传入List参数中的一个数据项
                        val bannerData = data as? SlideshowBean
                        // The click is tracked even when the item is not a SlideshowBean; in that
                        // case the id sent is null.
                        EventTracker.trackEvent(
                            EventConstants.BANNER_CLICK,
                            EventProperties(
                                bannerAdvertisementId = bannerData?.id,
                                pageSource = "Home"
                            )
                        )
                        // Runs in lifecycleScope because the use case suspends; it is cancelled if
                        // the fragment is destroyed first.
                        lifecycleScope.launch {
                            // A null item ends the coroutine here, so nothing opens and no click
                            // report is sent; the report below runs only after execute returns.
                            bannerClickToH5UseCase.execute(bannerData ?: return@launch)
                            UserBehaviorReportUtil.reportMarketingActivitiesClickEvent(1, 1, bannerData.id, bannerData.code, 2)
                        }

                    }

            }
        }
    }

    /**
     * Called once from onViewCreated; each tap opens the full list screen and then tracks the
     * click.
     */
    private fun initListener() {
        binding.llMoreRoadBook.setOnClickListener {
            RoadBookListActivity.jump(requireActivity())
            EventTracker.trackEvent(EventConstants.HOME_ROAD_BOOK_MORE_CLICK)
        }
        binding.llMoreStage.setOnClickListener {
            SegmentListActivity.start(requireActivity())
            EventTracker.trackEvent(EventConstants.HOME_STAGE_MORE_CLICK)
        }
    }

    /**
     * 推荐路书
     */
    private suspend fun initRecommendRouteBook() {
        // Layout manager, adapter and click listener are reassigned on every refresh; the adapter
        // instance stays the same.
        binding.rvRecommendedRoadBook.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = homeRecommendedRoadAdapter.apply {
                // getItem can return null for a position with no item, and such taps are ignored.
                setOnItemClickListener { adapter, view, position ->
                    val item = getItem(position) ?: return@setOnItemClickListener
                    EventTracker.trackEvent(EventConstants.HOME_RECOMMEND_ROAD_BOOK_CLICK)
                    // The page source is recorded before the detail screen starts.
                    PageSourceManager.recordPageSource("首页")
                    PlanningRouteDetailActivity.start(requireActivity(), item.roadId)
                }
            }
        }
        // On error the adapter keeps whatever list it showed before.
        viewModel.homeRecommendVmHelper.getRecommendRouteBookList().catch {
            LogUtils.e("initRecommendRouteBook -> error: ${it.message}")
        }.collect {
            LogUtils.d("initRecommendRouteBook -> success: ${it.size}")
            homeRecommendedRoadAdapter.setNewData(it)
        }
    }

    /**
     * 推荐赛段
     */
    private suspend fun initRecommendSegment() {
        binding.rvRecommendedStage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recommendSegmentAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    val item = getItem(position) ?: return@setOnItemClickListener
                    SegmentDetailActivity.jump(requireActivity(), item.id)
                    EventTracker.trackEvent(EventConstants.HOME_STAGE_CLICK)
                }
            }
        }
        // Errors are dropped without logging; the adapter keeps its previous list.
        viewModel.homeRecommendVmHelper.getRecommendSegmentList().catch {
        }.collect {
            recommendSegmentAdapter.setNewData(it)
        }
    }

    /**
     * 打开h5页面 / 不带标题栏
     */
    private fun openWebPage(
        title: String = "",
        url: String,
        needReportBrowsingTime: Boolean, // 是否需要请求时长埋点
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null //营销活动点击埋点参数
    ) {
        // The marketing bean is assigned only when one is given, otherwise the default in
        // WebFrameSettings stays.
        val webSettings = WebFrameSettings().apply {
            this.url = url
            this.title = title
            this.noActionBar = true
            this.needReportBrowsingTime = needReportBrowsingTime
            collectMarketingActivitiesRequestBean?.let {
                this.collectMarketingActivitiesRequestBean = it
            }
        }
        val intent = Intent(context, WebFrameActivitySimple::class.java)
        // The target activity reads the settings from the "settings" extra.
        intent.putExtra("settings", webSettings)
        startActivity(intent)
    }

    // -----------------------------------------特定h5页面----------------------------------------------------
    private fun openYearReportTransparentTitleWebPage(
        title: String = "",
        url: String,
        code:String,
        needReportBrowsingTime: Boolean,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null
    ) {
        // Only url, title and noActionBar are set on the settings passed to the year report
        // screen.
        YearReport2024WebActivity.start(
            requireActivity(),
            WebFrameSettings().apply {
                this.url = url
                this.title = title
                this.noActionBar = true
            }
        )
    }
    // -----------------------------------------特定h5页面----------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * 刷新首页推荐数据
     */
    suspend fun onRefresh() {
        // Logged before the guard, so calls made while the fragment is detached also appear in the
        // log.
        LogUtils.d("onRefresh-> 首页推荐刷新 ${isAdded}")
        // The loaders use requireActivity, context and the binding, so a refresh on a detached
        // fragment returns at once.
        if (!isAdded) {
            return
        }

        // coroutineScope makes the three loaders children of one scope, so an exception in one
        // cancels the others and is rethrown here, where it is logged instead of propagated.
        try {
            // 等待所有任务完成
            coroutineScope {
                // The loaders run concurrently, so the three sections fill in whatever order their
                // flows emit.
                listOf(
                    async { initBanner() },
                    async { initRecommendRouteBook() },
                    async { initRecommendSegment() }
                ).awaitAll()
            }
            // Reached only after all three collections have completed.
            LogUtils.d("onRefresh -> 刷新成功")
        } catch (e: Exception) {
            LogUtils.e("onRefresh -> 刷新失败: ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // onRefresh suspends, so it is launched in lifecycleScope; it is public, so it can also be
        // called again later to reload all three sections.
        lifecycleScope.launch {
            onRefresh()
        }
    }
}
