/*
 * Turns incoming deep-link URIs into app screens: each function reads query parameters from the
 * uri, checks them and starts the matching activity from the given Activity. Challenge links also
 * send a wake-up tracking event after the screen is started. Year-report links first fetch the
 * report address from the API in a coroutine, then rebuild its query from the link's parameters
 * before opening the web screen. The functions keep no shared state, so they can be called in any
 * order.
 */
package com.melnevel.globalapp.util

import android.app.Activity
import android.net.Uri
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.activity.v3.web.MarketWebActivity
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.features.community.detail.CommunityNewsDetailsActivity
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object SchemeHelper {

    fun openChallengePage(activity: Activity, uri: Uri) {
        val url = uri.toString()
        val challengeId = uri.getQueryParameter("id")
        LogUtils.d("url = $url, challengeId = $challengeId")
        // A missing or empty "id" ends the call silently, so neither the details screen nor the
        // tracking event happens.
        if (challengeId.isNullOrEmpty()) return
        CompetitionDetailsActivity.start(activity, challengeId)
        EventTracker.trackEvent(
            eventName = EventConstants.APP_WAKE_UP_RETURN,
            properties = EventProperties(
                competitionId = challengeId,
                pageSource = "赛事"
            )
        )
    }

    fun openDynamicDetailPage(activity: Activity, uri: Uri) {
        // Outside the CN region (Util.isCN false) the link is ignored entirely.
        if (!Util.isCN()) return
        val url = uri.toString()
        val dynamicId = uri.getQueryParameter("id")
        val errorMsg = uri.getQueryParameter("message") ?: ""
        LogUtils.d("url = $url, dynamicId = $dynamicId, errorMsg = $errorMsg")
        // Without an id, the link's "message" parameter is toasted instead; an absent message
        // falls back to an empty string.
        if (dynamicId.isNullOrEmpty()) {
            ToastUtils.showShort(errorMsg)
            return
        }
        CommunityNewsDetailsActivity.start(activity, dynamicId, null)
    }

    fun openMarketWebPage(activity: Activity, uri: Uri) {
        val webUrl = uri.getQueryParameter("url")
        // Only the app's own web pages (http or https on its H5 host) open; any other address is ignored.
        val webUri = Uri.parse(webUrl.orEmpty())
        // For example, a url on another host, or no url at all (which parses with a null scheme),
        // returns here without opening anything.
        if (webUri.scheme !in listOf("http", "https") || webUri.host != Uri.parse(Constants.BASE_H5_URL).host) return
        val webFrameSettings = WebFrameSettings().apply {
            url = webUrl
            noActionBar = true
        }
        // The navigation bar height is converted from px to dp and passed to MarketWebActivity as
        // extra spacing.
        val extraSpacing = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat())
        MarketWebActivity.start(activity, webFrameSettings, extraSpacing)
    }

    fun openYearReportPage(activity: Activity, uri: Uri) {
        val url = uri.toString()
        // Values that do not parse as numbers become null and are later sent as empty strings; for
        // example, linkMemberId=abc becomes "linkMemberId=".
        val linkMemberId = uri.getQueryParameter("linkMemberId")?.toLongOrNull()
        val distributionChannels = uri.getQueryParameter("distributionChannels")?.toIntOrNull()
        val posterMemberId = uri.getQueryParameter("posterMemberId") ?: ""
        LogUtils.d("linkMemberId = $linkMemberId , distributionChannels = $distributionChannels, url = $url, posterMemberId = $posterMemberId")

        // A new MainScope is created for each call; its block runs on the main thread, so the
        // activity start and the error toast happen there.
        MainScope().launch {
            // runCatching turns any exception from the request, such as a network failure, into
            // the onFailure branch.
            val result = runCatching { NewApiService.getInstance().getAnnualReport2024().data }

            result.onSuccess {
                val yearReportUrl = it?.dataPage.orEmpty()
                val targetUrl = modifyUrl(
                    url = yearReportUrl,
                    newParams = mapOf(
                        "distributionChannels" to distributionChannels?.toString().orEmpty(),
                        "memberId" to UserIdentity().getUserId().toString(),
                        "linkMemberId" to linkMemberId?.toString().orEmpty(),
                        "posterMemberId" to posterMemberId
                    )
                )
                LogUtils.d("yearReportUrl = $targetUrl")
                val webFrameSettings = WebFrameSettings().apply {
                    this.url = targetUrl
                    title = it?.getShareTitle(activity)
                    noActionBar = true
                }
                YearReport2024WebActivity.start(activity, webFrameSettings)
            }
            result.onFailure {
                it.toastErrorMessage(true)
            }
        }
    }

    // Replaces the whole query of the url with newParams; returns "" on failure.
    private fun modifyUrl(url: String, newParams: Map<String, String>): String {
        return try {
            val uri = Uri.parse(url)
            val builder = uri.buildUpon().clearQuery()
            newParams.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
            builder.toString()
        } catch (e: Exception) {
            LogUtils.e("modifyUrl e->${e.message}")
            ""
        }
    }
}
