/*
 * Sends a tapped slideshow banner to the screen its type selects. Type 1 opens a general web
 * frame, 2 opens competition details, 3 reports the tap to the server and then opens the
 * year-report web page, and any other type opens the marketing web page. The web-page paths build
 * a WebFrameSettings with the URL, a hidden action bar and the browsing-time flag. Types 1 to 3
 * also pass a marketing-collection request built from the banner's id and code. Every screen is
 * started from the Activity given to the constructor. Only the server report suspends, so execute
 * must run in a coroutine.
 */
package com.melnevel.globalapp.main.fragment.usecase

import android.app.Activity
import android.content.Intent
import java.util.concurrent.CancellationException
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.activity.v3.web.MarketWebActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.core.BannerBean
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity

class BannerClickToH5UseCase(private val activity: Activity) {

    /**
     * Types are matched exactly; for example, a type of 0 or 4 falls to the marketing page, which
     * gets no collection request and no browsing-time flag.
     */
    suspend fun execute(bean: SlideshowBean) {
        LogUtils.d("BannerClickToH5UseCase execute: $bean")

        when (bean.type) {
            //1: web page, 2: competition details, 3: year report page, other: marketing page
            1 -> {
                openWebPage(url = bean.content, needReportBrowsingTime = true, collectMarketingActivitiesRequestBean = CollectMarketingActivitiesRequestBean(1, 1, bean.id, bean.code, 3))
            }

            2 -> {
                CompetitionDetailsActivity.start(activity, bean.content, CollectMarketingActivitiesRequestBean(1, 1, bean.id, bean.code, 3))
            }

            3 -> {
                //report banner to server.
                try {
                    NewApiService.getInstance().bannerAppOperation(BannerBean(bean.code, null, RomUtils.getRomInfo().name, 1, 2, null))
                } catch (e: Throwable) {
                    // Rethrowing keeps coroutine cancellation working: without it, a cancelled
                    // caller would swallow the cancellation and still open the year-report page.
                    if (e is CancellationException) throw e
                    // a failed report does not keep the page from opening
                }

                openYearReportTransparentTitleWebPage(url = bean.content, code = bean.code.orEmpty(), needReportBrowsingTime = true, collectMarketingActivitiesRequestBean = CollectMarketingActivitiesRequestBean(1, 1, bean.id, bean.code, 3))
            }

            else -> {
                openMarketingActivitiesWebPage(bean.content)
            }
        }
    }

    private fun openMarketingActivitiesWebPage(url: String) {
        LogUtils.d("BannerClickToH5UseCase openMarketingActivitiesWebPage : $url")

        activity.let { activity ->
            val settings = WebFrameSettings()
            settings.url = url
            settings.noActionBar = true
            // The navigation bar height is read in pixels and converted to dp before
            // MarketWebActivity receives it.
            MarketWebActivity.start(activity, settings, SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()))
        }
    }

    private fun openWebPage(
        title: String = "",
        url: String,
        needReportBrowsingTime: Boolean,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null,
    ) {
        val settings = WebFrameSettings().apply {
            this.url = url
            this.title = title
            this.noActionBar = true
            this.needReportBrowsingTime = needReportBrowsingTime
            // A null request leaves the WebFrameSettings default in place instead of overwriting
            // it with null.
            collectMarketingActivitiesRequestBean?.let {
                this.collectMarketingActivitiesRequestBean = collectMarketingActivitiesRequestBean
            }
        }
        activity.let { act ->
            val intent = Intent(act, WebFrameActivitySimple::class.java)
            // The receiving activity must read the settings under this same "settings" extra key.
            intent.putExtra("settings", settings)
            act.startActivity(intent)
        }
    }

    private fun openYearReportTransparentTitleWebPage(
        title: String = "",
        url: String,
        code: String,
        needReportBrowsingTime: Boolean,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null,
    ) {
        // These are the same settings as in openWebPage, but YearReport2024WebActivity.start
        // launches the screen instead of an explicit Intent.
        val settings = WebFrameSettings().apply {
            this.url = url
            this.title = title
            this.noActionBar = true
            this.needReportBrowsingTime = needReportBrowsingTime
            collectMarketingActivitiesRequestBean?.let {
                this.collectMarketingActivitiesRequestBean = collectMarketingActivitiesRequestBean
            }
        }
        activity.let { activity ->
            YearReport2024WebActivity.start(activity, settings)
        }
    }
}
