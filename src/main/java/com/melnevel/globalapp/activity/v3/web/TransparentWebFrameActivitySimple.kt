/*
 * Hosts a full-screen WebView under a translucent status bar and loads the URL from the
 * WebFrameSettings passed in the intent extra "settings". onCreate reads the settings, starts the
 * browsing timer when reporting is on, wires the back control, the "app" JavaScript bridge and
 * both clients, then loads the page. The WebView stays hidden until onPageFinished swaps out the
 * progress bar. Link taps go through webViewClient, which sends them either to other apps with
 * ACTION_VIEW or back into the same WebView. The function button reports a banner operation and
 * shares the page URL, and onDestroy reports the elapsed seconds before destroying the WebView.
 */
package com.melnevel.globalapp.activity.v3.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.RomUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.BannerBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.yc.statusbar.bar.StateAppBar

import kotlinx.coroutines.launch

class TransparentWebFrameActivitySimple : WebFrameActivityBase() {
    private var rlFunction: RelativeLayout? = null
    private var llBack: LinearLayout? = null
    private var webViewWebFrameModuleSimple: WebView? = null
    private var pbWebFrameModuleSimple: ProgressBar? = null
    private var isAnnualReport = false
    /**
     * Epoch milliseconds, set in onCreate only when browsing-time reporting is on; onDestroy
     * subtracts it from the current time.
     */
    private var startTime: Long = 0

    companion object {
        const val IS_ANNUAL_REPORT = "isAnnualReport"
    }

    private fun initUIViews() {
        llBack = findViewById(R.id.negative_button)
        rlFunction = findViewById(R.id.rl_function1)
        // The button is made visible only when isShowFuncImage is set; otherwise it keeps whatever
        // visibility the layout gives it.
        if (frameSettings.isShowFuncImage) {
            rlFunction?.visibility = View.VISIBLE
        }
        webViewWebFrameModuleSimple = findViewById(R.id.webViewWebFrameModuleSimple1)
        pbWebFrameModuleSimple = findViewById(R.id.pbWebFrameModuleSimple)
    }

    override fun onBackPressed() {
        if (webViewWebFrameModuleSimple != null) {
            // onCreate forces isBackEnable to true, so Back first walks the WebView history and
            // closes the screen only when there is none left.
            if (webViewWebFrameModuleSimple!!.canGoBack() && frameSettings.isBackEnable) {
                webViewWebFrameModuleSimple!!.goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent_web_frame_simple)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        frameSettings = intent.getSerializableExtra("settings") as WebFrameSettings
        // Overrides whatever the caller put in the settings, so history navigation on Back is
        // always allowed on this screen.
        frameSettings.isBackEnable = true
        isAnnualReport = intent.getBooleanExtra(IS_ANNUAL_REPORT, false)
        if (frameSettings != null) {
            if (frameSettings.isNeedReportBrowsingTime) {//开启计时
                startTime = System.currentTimeMillis()
            }
        }
        initUIViews()
        if (frameSettings != null) {
            // Kept invisible until onPageFinished shows it, so only the progress bar is seen while
            // the first page loads.
            webViewWebFrameModuleSimple!!.visibility = View.INVISIBLE
            // Same rule as onBackPressed, except that it calls finish directly instead of the
            // default back handling.
            llBack!!.setOnClickListener {
                if (webViewWebFrameModuleSimple != null) {
                    if (webViewWebFrameModuleSimple!!.canGoBack() && frameSettings.isBackEnable) {
                        webViewWebFrameModuleSimple!!.goBack()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
            val settings = webViewWebFrameModuleSimple!!.settings
            initWebViewSettings(settings)
            initWebViewObjects(webViewWebFrameModuleSimple, frameSettings.scriptObject)
            // Registered before loadUrl, so scripts on the first page can already call showMessage
            // and toGiveFeedback through the name "app".
            webViewWebFrameModuleSimple!!.addJavascriptInterface(
                bindAndUnbindJavascriptCallback(),
                "app"
            )
            webViewWebFrameModuleSimple!!.webChromeClient = webChromeClient
            webViewWebFrameModuleSimple!!.webViewClient = webViewClient
            Log.d(javaClass.name, "onCreate: loadUrl->" + frameSettings.url)
            webViewWebFrameModuleSimple!!.loadUrl(frameSettings.url)
        }
        if (rlFunction != null) {
            rlFunction!!.setOnClickListener {
                val isGlobal = Util.isGlobal()
                LogUtils.d("点击分享------ $isGlobal")
                // Fire-and-forget report with operation 2 and the "code" intent extra; any failure
                // is swallowed, and sharing below goes ahead without waiting for it.
                lifecycleScope.launch {
                    try {
                        NewApiService.getInstance()
                            .bannerAppOperation(
                                BannerBean(
                                    code = intent.getStringExtra("code"),
                                    appName = RomUtils.getRomInfo().name,
                                    operation = 2
                                )
                            )
                    } catch (e: Throwable) {
                    }
                }

                // With no URL the banner report is still launched, but nothing is shared.
                if (frameSettings.url == null){
                    return@setOnClickListener
                }

                // Non-global builds offer a two-choice dialog; global builds go straight to the
                // system share chooser.
                if (!isGlobal) {
                    val dialog: ShareWeChatOrMoreDialog = ShareWeChatOrMoreDialog.newInstance()
                    dialog.onClickShareToMoments = {
                        dialog.dismiss()
                        ShareUtil.share(
                            this,
                            2,
                            "melneVel 2022年度骑行报告 | 回顾过往，骑向未来",
                            "",
                            null,
                            frameSettings.url
                        )
                    }
                    dialog.onClickShareToMore = {
                        dialog.dismiss()
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            frameSettings.url + "&share=true"
                        )
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                    }
                    dialog.show(supportFragmentManager, "")
                } else {
                    LogUtils.d("点击分享------ 国际的 系统分享")
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        frameSettings.url + "&share=true"
                    )
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                }

            }
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {}
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after every finished load, not just the first, so later navigations keep the
            // progress bar gone and the WebView shown.
            pbWebFrameModuleSimple!!.visibility = View.GONE
            webViewWebFrameModuleSimple!!.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            Log.d(javaClass.name, "shouldOverrideUrlLoading: $url")
            // Every URL is loaded in this same WebView, and returning true tells the WebView not
            // to navigate on its own.
            webView.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (request.url.toString().split(";").any { it.startsWith("scheme=") }) {
                // 链接按 ";" 分段，第二段为 "scheme=" 开头的跳转地址
                val parts = request.url.toString().split(";")
                parts.forEach {
                    if (it.startsWith("scheme=")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it.removePrefix("scheme="))
                        try {
                            // If no installed app handles the target, the exception is logged and
                            // the WebView stays on the current page.
                            startActivity(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (request.url.toString().startsWith("tbopen")) {
                // Links with this prefix are handed to the system unchanged rather than loaded in
                // the WebView.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = request.url
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else if (request.url.toString().startsWith("http") && !request.url.toString()
                    .contains("melnevel")
            ) {
                // HTTP or HTTPS links without the substring checked above open outside the app;
                // links that contain it fall through to the else branch and load here.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = request.url
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                view.loadUrl(request.url.toString())
            }
            // Always true, so the WebView never navigates by itself; every in-app load goes
            // through view.loadUrl.
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Example: timer started at 10,000 ms, screen destroyed at 75,500 ms, so time is 65,500
        // and 65 seconds are reported after integer division.
        if (frameSettings != null && frameSettings.isNeedReportBrowsingTime){
            val time = System.currentTimeMillis() - startTime
            // No report is sent when the settings carry no request bean.
            frameSettings?.collectMarketingActivitiesRequestBean?.let {
                UserBehaviorReportUtil.reportMarketingActivitiesClickEvent(
                    it.appType,
                    it.sourceType,
                    it.id,
                    it.appOpeCode,
                    it.pateForm,
                    (time / 1000).toInt()
                )
            }
        }
        // Destroyed after the report so the WebView's resources are released when the activity
        // goes away.
        webViewWebFrameModuleSimple!!.destroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun redirect(title: String, url: String) {
        // The title argument is ignored; only the URL is loaded, in the same WebView.
        webViewWebFrameModuleSimple!!.loadUrl(url)
    }

    /**
     * Its annotated methods are callable from page JavaScript as app.showMessage and
     * app.toGiveFeedback, and the WebView invokes them off the main thread.
     */
    inner class bindAndUnbindJavascriptCallback {
        /**
         * 显示网页传来的提示消息
         */
        @JavascriptInterface
        fun showMessage(msg: String, status: Int) {
            Log.i("bindAndUnbindJavascriptCallback", "msg = $msg , status = $status")
            Toast.makeText(this@TransparentWebFrameActivitySimple, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * 故障反馈
         *
         * @param deviceName 设备名称
         * @param pageType 页面类型
         */
        @JavascriptInterface
        fun toGiveFeedback(deviceName: String?, pageType: String?) {
            LogUtils.d("故障排除界面  立刻反馈按钮  $deviceName,  $pageType")
            // "3" becomes 3, while "abc" or a null pageType becomes null; the feedback screen is
            // still opened in both cases.
            val pageTypeValue = if (pageType != null) {
                try {
                    pageType.toInt()
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            // Any Exception raised while starting the feedback screen is swallowed, so the page
            // gets no error back.
            try {
                UserFeedbackActivity.start(
                    this@TransparentWebFrameActivitySimple,
                    pageType = pageTypeValue,
                    deviceName = deviceName
                )
            } catch (e: Exception) {
            }
        }
    }
}
