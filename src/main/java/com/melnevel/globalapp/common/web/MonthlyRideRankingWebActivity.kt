/*
 * Displays a cycling ranking web page in a WebView hosted by Compose and connects it to the app.
 * When window insets arrive, the activity builds the page URL from the language, the distance
 * unit, the status bar height in dp and the access token, and stores it in Compose state. The
 * AndroidView factory creates the WebView and attaches the clients, the settings and the
 * JavaScript bridge. The update block loads the URL whenever it differs from the one recorded in
 * the view's tag. Back presses walk the WebView history before closing, and onDestroy tears the
 * WebView down.
 */
package com.melnevel.globalapp.common.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.JavascriptInterface
import androidx.activity.compose.BackHandler
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.theme.QiWuTheme

class MonthlyRideRankingWebActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Compared with the whole error description, so only this one failure swaps in the local
         * fallback page.
         */
        private const val DISCONNECT_ERROR_MSG = "net::ERR_INTERNET_DISCONNECTED"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MonthlyRideRankingWebActivity::class.java))
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    /**
     * Assigned in the AndroidView factory and cleared in onDestroy, so it is null before the view
     * exists and after teardown.
     */
    var mWebView: WebView? = null
    /**
     * Compose state that stays empty until the insets listener runs; the factory and update blocks
     * skip loading while it is empty.
     */
    var mWebUrl by mutableStateOf("")
        private set
    /**
     * Holds the latest progress from the chrome client (0–100), or -1 before any progress is
     * reported.
     */
    private var webViewProgress by mutableStateOf(-1)

    override fun initViewModel(): BaseViewModel = viewModels<BaseViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The URL is built here because it needs the status bar height, which is only known from
        // insets; the listener can run again, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val top = statusBarInsets.top

            // The "Bearer " prefix is removed from the token, so "Bearer abc" is sent as
            // token=abc; with a 72px status bar at density 3, statusBarHeight is 24.
            mWebUrl =
                Constants.BASE_H5_URL + "/new/my/monthly/cycling/rankings?language=${
                    getString(R.string.accept_language)
                }&mileageType=${getDistanceUnit()}&statusBarHeight=${
                    SizeUtils.px2dp(top.toFloat())
                }&token=${UserIdentity().accessToken.replace("Bearer ", "")}"

            insets
        }

        setContent {

            // Pages navigated inside the WebView are unwound one step per back press; the activity
            // closes only when no history remains.
            BackHandler {
                if (mWebView?.canGoBack() == true) {
                    mWebView?.goBack()
                } else finish()
            }

            QiWuTheme {
                Scaffold { contentPadding ->
                    AndroidView(
                        modifier = Modifier
                            .padding(contentPadding)
                            .systemBarsPadding(),
                        factory = { context ->
                            // the URL carries the access token, so only the part before it is logged
                            LogUtils.d("AndroidView factory-> mWebUrl = ${mWebUrl.substringBefore("&token=")}")

                            val client = WebView(context)
                            client.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            client.webViewClient = mWebViewClient
                            client.webChromeClient = mWebChromeClient

                            mWebView = client

                            val webSettings = client.settings
                            initSettings(webSettings)

                            if (mWebUrl.isNotEmpty()) {
                                // The tag records which URL this view has loaded, so the update
                                // block does not load the same URL a second time.
                                client.tag = mWebUrl
                                client.loadUrl(mWebUrl)
                            }
                            client
                        },
                        update = { view ->
                            if (mWebUrl.isNotEmpty() && view.tag != mWebUrl) {
                                // On the first insets pass mWebUrl changes from empty to the built
                                // URL, and this loads it; a later height change produces a new URL
                                // and reloads the page.
                                view.tag = mWebUrl
                                view.loadUrl(mWebUrl)
                            }
                        })
                }
            }

        }
    }


    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils.d("newProgress-> $newProgress")
            webViewProgress = newProgress
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            LogUtils.e("onReceivedTitle = $title")
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            LogUtils.d("onPageFinished")
            super.onPageFinished(view, url)
        }


        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            LogUtils.d("onReceivedError:  errorCode = ${error?.errorCode}，description = ${error?.description}")
            // Other errors leave whatever the WebView shows; a disconnected network replaces the
            // page with the local message.
            if (DISCONNECT_ERROR_MSG == error?.description) {
                netError(view)
            }

        }

        // Returns true on every path, so the WebView never navigates on its own; in-app pages are
        // loaded explicitly with loadUrl.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            LogUtils.d("shouldOverrideUrlLoading url = ${request.url}")
            val requestUrl = request.url.toString()

            // 带 scheme 的链接交给外部应用打开
            if (requestUrl.contains(";scheme=")) {
                LogUtils.d("----->scheme")

                val split = requestUrl.split(";")

                split.forEach {
                    if (it.startsWith("scheme=")) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(
                                it.removePrefix("scheme=")
                            )
                        }
                        // If no app can handle the URI, the exception is only printed and the
                        // current page stays.
                        runCatching {
                            startActivity(intent)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

            } else {
                val url = request.url.toString()
                // "tbopen" has no "://", so any scheme that starts with it is sent to an external
                // app.
                if (url.startsWith("tbopen") || url.startsWith("market://")
                    || url.startsWith("pinduoduo://") || url.startsWith("tmall://")
                    || url.startsWith("bilibili://")
                ) {
                    LogUtils.d("----->tbopen or market")
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = request.url
                    }
                    runCatching {
                        startActivity(intent)
                    }.onFailure {
                        it.printStackTrace()
                    }
                } else {
                    LogUtils.d("----->else app内部打开网页")
                    view.loadUrl(request.url.toString())
                    return true
                }
            }

            return true
        }

        // Older overload with no external routing: every URL is loaded inside the WebView.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.d("shouldOverrideUrlLoading: ${url}")
            view.loadUrl(url)
            return true
        }
    }


    /**
     * Replaces the current content with a single localized heading, passed inline as UTF-8 HTML.
     */
    private fun netError(mwebView: WebView?) {
        val data = "<html><body><h1>" + getString(
            R.string.network_anomalies_please_try_again_later
        ) + "！</h1></body></html>"
        mwebView?.loadData(data, "text/html", "UTF-8")
    }


    /**
     * The bridge is removed and a blank page is loaded before stopping and destroying, and the
     * field is cleared so later callbacks find no WebView.
     */
    override fun onDestroy() {
        mWebView?.removeJavascriptInterface("webAppInterfaceObj")
        mWebView?.loadUrl("about:blank")
        mWebView?.stopLoading()
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }


    /**
     * An inner class, so its methods can finish the activity and use it as a context; page script
     * reaches it as webAppInterfaceObj.
     */
    inner class BindAndUnbindJavascriptCallback {

        @JavascriptInterface
        fun backToApp() {
            LogUtils.d("该方法被JS调用-> backToApp")
            finish()
        }

        @JavascriptInterface
        fun toPersonalPage(memberId: String?) {
            LogUtils.d("该方法被JS调用-> toPersonalPage memberId = $memberId")

            // Only numeric ids are followed: "123" opens that profile, while null or "abc" does
            // nothing.
            memberId?.toIntOrNull()?.let {
                PersonalCenterActivity.jump(
                    this@MonthlyRideRankingWebActivity,
                    it.toInt()
                )
            }

        }


    }


    /**
     * Must run after mWebView is assigned in the factory, because the bridge is added through that
     * field rather than through the settings object.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings(settings: WebSettings) {

        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true //支持js
        mWebView?.addJavascriptInterface(BindAndUnbindJavascriptCallback(), "webAppInterfaceObj")
        settings.setGeolocationEnabled(true)
        settings.setSupportZoom(false) //是否可以缩放

        settings.useWideViewPort = true //将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小


        //调试时允许HTTPS与HTTP混合内容
        if (ConstantConfig.isDebug) {
            val value = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.mixedContentMode = value
        }

    }
}
