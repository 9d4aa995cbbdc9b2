/*
 * Shows one web page in a Compose screen. start puts a URL and title into intent extras, and
 * onCreate reads them into observable state. onCreate then builds a Scaffold whose AndroidView
 * factory creates the WebView, attaches both clients, applies initSettings and loads the URL. The
 * chrome client writes load progress, and the page title when none was passed, back into that
 * state, which recomposes the app bar and progress bar. The view client hands some schemes to
 * other apps through ACTION_VIEW intents, keeps http and https inside the WebView, and swaps in a
 * local error page when the network is disconnected.
 */
package com.melnevel.globalapp.common.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.theme.QiWuTheme

class BaseWebViewActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Matched against the error's description text, not its code, so only a description
         * exactly equal to this string brings up the error page.
         */
        private const val DISCONNECT_ERROR_MSG = "net::ERR_INTERNET_DISCONNECTED"

        /**
         * Both extras are always set here; the URL is loaded as given, and an empty title lets the
         * page's own title be shown instead.
         */
        fun start(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, BaseWebViewActivity::class.java)
            intent.putExtra(INTENT_EXTRA_URL, url)
            intent.putExtra(INTENT_EXTRA_TITLE, title)
            activity.startActivity(intent)
        }

        private const val INTENT_EXTRA_URL = "intent_extra_url"
        private const val INTENT_EXTRA_TITLE = "intent_extra_title"
    }

    /**
     * Assigned in the AndroidView factory and cleared in onDestroy, so it is null before the first
     * composition and after teardown; every use goes through ?. calls.
     */
    var mWebView: WebView? = null


    /**
     * Read only once, by the AndroidView factory, so a later change to this value would not load a
     * new page.
     */
    var mWebUrl by mutableStateOf("")
        private set

    /**
     * Empty means no title was passed; onReceivedTitle fills it only then, so the first title
     * received is kept for later pages.
     */
    var mTitle by mutableStateOf("")
        private set

    //网页加载进度
    var webViewProgress by mutableStateOf(-1)
        private set

    /**
     * WebChromeClient
     */
    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils.d("newProgress-> $newProgress")
            // Drives the progress bar: 0 to 99 shows it and 100 hides it, while the initial -1
            // keeps it hidden until this first call. For example, 45 is drawn as 0.45.
            webViewProgress = newProgress
        }

        /**
         * [onReceivedTitle] 未传入标题时使用网页标题
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (mTitle.isEmpty()) {
                mTitle = title
            }
            LogUtils.e("onReceivedTitle = $title")
        }
    }

    /**
     * WebViewClient
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            LogUtils.d("onPageFinished")
            super.onPageFinished(view, url)
        }

        /**
         * 处理网络异常
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val errorCode = error?.errorCode
            val description = error?.description
            LogUtils.d("onReceivedError:  errorCode = $errorCode，description = $description")
            // The request is not checked, so this error on any resource load replaces the whole
            // page with the error HTML.
            if (DISCONNECT_ERROR_MSG == error?.description) {
                netError(view)
            }
        }

        /**
         * 页面请求拦截
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            LogUtils.d("shouldOverrideUrlLoading url = ${request.url}")
            //获取跳转链接数据，并进行解析处理
            if (request.url.toString().contains(";scheme=")) {
                LogUtils.d("----->scheme")
                val uri: List<String> = request.url.toString().split(";")
                uri.forEach {
                    if (it.startsWith("scheme=")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(it.removePrefix("scheme="))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and selector leaves only action, data and
                        // category, so the system picks the target app.
                        intent.component = null
                        intent.selector = null
                        // If the intent cannot start, for example when no app handles the URI, the
                        // error is printed and dropped, and true is still returned, so the WebView
                        // does not load the URL.
                        try {
                            startActivity(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (request.url.toString().startsWith("tbopen") || request.url.toString()
                    .startsWith("market://") || request.url.toString()
                    .startsWith("pinduoduo://") || request.url.toString()
                    .startsWith("tmall://") || request.url.toString()
                    .startsWith("bilibili://")
            ) {
                //类似于淘宝、拼多多等第三方应用只能通过对应的应用才能跳转
                LogUtils.d("----->tbopen or market")
                // Prefix matching is case-sensitive on the raw URL text, and a match passes the
                // URL unchanged to another app.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = request.url
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                LogUtils.d("----->else app内部打开网页")
                // Any other non-web scheme returns false, so the WebView handles it by default;
                // http and https URLs are loaded into this same WebView, and true is returned.
                if (!isWebScheme(request.url)) {
                    return false
                }
                view.loadUrl(request.url.toString())
            }
            return true
        }

        /**
         * 页面请求拦截
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //app内部处理跳转逻辑
            LogUtils.d("shouldOverrideUrlLoading: $url")
            // This older overload applies only the http/https check, with none of the routing to
            // external apps above.
            if (!isWebScheme(Uri.parse(url))) {
                return false
            }
            view.loadUrl(url)
            return true
        }
    }

    private fun isWebScheme(uri: Uri): Boolean {
        // Lowercasing lets "HTTPS" match, and a URI with no scheme, such as a relative one, gives
        // null and so false.
        val scheme = uri.scheme?.lowercase()
        return scheme == "http" || scheme == "https"
    }


    private fun initSettings(settings: WebSettings) {
        // 允许访问Content Provider
        settings.allowContentAccess = true
        // 允许访问文件
        settings.allowFileAccess = true
        // 关闭Cache
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 开启数据库
        settings.databaseEnabled = true
        // 开启本地DOM存储
        settings.domStorageEnabled = true
        // 支持javaScript
        settings.javaScriptEnabled = true
        //设置可以访问地理位置
        settings.setGeolocationEnabled(true)
        // webView 不支持缩放
        settings.setSupportZoom(false)
        // 加载到自适应屏幕大小
        settings.useWideViewPort = true
        //将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true

        // Mixed content is allowed only in debug builds; other builds keep the WebView default.
        if (ConstantConfig.isDebug) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }


    /**
     * 网络异常！请稍后重试~
     */
    private fun netError(view: WebView?) {
        // The localized message is wrapped in a minimal HTML body with a full-width exclamation
        // mark appended, then loaded as inline data into the WebView that reported the error.
        val errorUrl =
            "<html><body><h1>${getString(R.string.network_anomalies_please_try_again_later)}！</h1></body></html>"
        view?.loadData(errorUrl, "text/html", "UTF-8")
    }


    override fun initViewModel(): BaseViewModel = viewModels<BaseViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra leaves its default: an empty URL is passed to loadUrl as is, and an
        // empty title waits for the page title.
        intent.getStringExtra(INTENT_EXTRA_URL)?.let { mWebUrl = it }
        intent.getStringExtra(INTENT_EXTRA_TITLE)?.let { mTitle = it }

        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(text = mTitle) },
                            navigationIcon = {
                                IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                    }
                ) { padding ->
                    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                        // The factory runs when the AndroidView first enters composition, not on
                        // each recomposition, so progress and title updates don't recreate the
                        // WebView or reload the URL.
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { ctx ->
                                LogUtils.d("AndroidView factory-> mWebUrl = $mWebUrl")
                                val webView = WebView(ctx)
                                webView.webViewClient = mWebViewClient
                                webView.webChromeClient = mWebChromeClient
                                initSettings(webView.settings)
                                mWebView = webView
                                webView.loadUrl(mWebUrl)
                                webView
                            }
                        )
                        // The half-open range hides the bar at -1 before loading starts and at 100
                        // when loading finishes.
                        if (webViewProgress in 0 until 100) {
                            LinearProgressIndicator(
                                progress = webViewProgress / 100f,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // 网页可以后退时先后退，否则关闭页面
                        BackHandler {
                            // The toolbar icon sends back presses through onBackPressedDispatcher
                            // to this same handler, so both step back through page history first
                            // and finish only when none is left.
                            if (mWebView?.canGoBack() == true) {
                                mWebView?.goBack()
                            } else {
                                finish()
                            }
                        }
                    }
                }
            }
        }
        setContentView(composeView)
    }

    override fun onDestroy() {

        // Loading about:blank and stopping come before destroy; the field is then set to null so
        // the back handler falls through to finish.
        mWebView?.loadUrl("about:blank")
        mWebView?.stopLoading()
        mWebView?.destroy()
        mWebView = null

        super.onDestroy()
    }
}
