/*
 * Renders the home banner flow's result into the fragment's banner view. A failed result changes
 * nothing; a successful one shows or hides the view by isShow. When the banner is shown, the
 * collector stores the slideshow on the fragment, sizes the view and attaches an adapter, an
 * indicator and a click listener. A click is first tracked as an event and then routed by item
 * type: 1 opens a web page, 2 opens competition details, and 3 reports to the server before
 * opening the year report page. Every click, routed or not, is then reported as a marketing click.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.core.BannerBean
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 首页Banner处理器
 * 负责首页banner的显示和点击逻辑
 */
class BannerCollector(private val fragment: HomeFragment) : FlowCollector<Result<HomeBannerResponse>> {

    override suspend fun emit(value: Result<HomeBannerResponse>) {
        if (value.isSuccess) {
            // The isSuccess check above guarantees a value for this non-null type, so the !!
            // cannot fail here.
            val result = value.getOrNull()!!
            LogUtils.d("------HOME---  首页banner " + result + " ")
            fragment.binding.banner.visibility = if (result.isShow) View.VISIBLE else View.GONE
            if (result.isShow) {
                fragment.slideshow = result.slideshow
                // 按 351:120 的宽高比设置banner高度
                val layoutParams = fragment.binding.banner.layoutParams
                // The height is width × 120 / 351, truncated; for example, a 1080 px screen gives
                // 1080 / 351.0 × 120 ≈ 369.23, which becomes 369 px.
                layoutParams.height =
                    (ScreenUtils.getScreenWidth() / 351.0 * 120).toInt()
                // Assigning the params back is what makes the new height take effect; mutating the
                // object alone would not relayout the view.
                fragment.binding.banner.layoutParams = layoutParams
                // The banner is configured again on every shown result, so the adapter always
                // wraps the slideshow just stored on the fragment.
                fragment.binding.banner.setAdapter(HomeBannerAdapter(result.slideshow))
                    .addBannerLifecycleObserver(fragment.activity as LifecycleOwner)
                    .setIndicator(CircleIndicator(fragment.context))
                    .setOnBannerListener { data: Any?, _ ->
                        val item = data as? SlideshowBean
                        // Because data is cast with as?, data that is not a SlideshowBean yields a
                        // null item, and the event is still tracked with a null id.
                        EventTracker.trackEvent(
                            eventName = EventConstants.BANNER_CLICK,
                            properties = EventProperties(bannerAdvertisementId = item?.id, pageSource = "Home")
                        )
                        
                        // A null item or any type other than 1, 2 or 3 matches no branch, so there
                        // is no navigation, but the report below still runs.
                        when (item?.type) {
                            // All three branches pass item.content together with the same request
                            // bean values (appType 1, sourceType 1, pateForm 3), built from the
                            // item's id and code.
                            1 -> {
                                fragment.openWebPage(
                                    "",
                                    item!!.content,
                                    true,
                                    CollectMarketingActivitiesRequestBean(
                                        appType = 1,
                                        sourceType = 1,
                                        id = item.id,
                                        appOpeCode = item.code,
                                        pateForm = 3,
                                    )
                                )
                            }

                            // Competition details are opened with the item's content from the
                            // fragment's activity.
                            2 -> {
                                //赛事
                                CompetitionDetailsActivity.start(
                                    fragment.requireActivity(),
                                    item!!.content,
                                    CollectMarketingActivitiesRequestBean(
                                        appType = 1,
                                        sourceType = 1,
                                        id = item.id,
                                        appOpeCode = item.code,
                                        pateForm = 3,
                                    )
                                )
                            }

                            // The work runs in the fragment's lifecycleScope, so the request and
                            // the page opening are cancelled together with that lifecycle.
                            3 -> {
                                //年度报告
                                fragment.lifecycleScope.launch {
                                    // runCatching discards both the result and any failure of the
                                    // request, so the year report page opens whether or not the
                                    // call succeeded.
                                    runCatching {
                                        NewApiService.instance.bannerAppOperation(
                                            BannerBean(
                                                item!!.code,
                                                brand = RomUtils.getRomInfo().name,
                                                type = 1,
                                            )
                                        )
                                    }
                                    // A null code is passed to the page as an empty string, while
                                    // the bean keeps the null code as it is.
                                    fragment.openYearReportTransparentTitleWebPage(
                                        "", item!!.content, item.code.orEmpty(), true,
                                        CollectMarketingActivitiesRequestBean(
                                            appType = 1,
                                            sourceType = 1,
                                            id = item.id,
                                            appOpeCode = item.code,
                                            pateForm = 3,
                                        )
                                    )
                                }
                            }
                        }
                        // This call does not wait for the coroutine launched for type 3, so for
                        // that type the report can happen before the request and the page opening.
                        UserBehaviorReportUtil.reportMarketingActivitiesClickEvent(
                            1,
                            1,
                            item?.id,
                            item?.code,
                            2
                        )

                    }
            }
        }
    }
}
