/*
 * Shows a web page in a WebView and lets the user mark whether it solved their problem. start()
 * puts the URL, title and id into the Intent, and onCreate reads them, configures the WebView,
 * attaches both clients, loads the URL and wires the buttons. The WebViewClient sends each
 * navigation one of four ways: URLs with a scheme segment, listed third-party app schemes, other
 * valid URLs loaded in place, and everything else as an external intent. The two result buttons
 * report through markFaqEffect with the stored id. Back steps through web history before closing.
 */
package com.melnevel.globalapp.common.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.MarkFaqEffectRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentCommonWebViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.launch

/**
 *
 * 通用网页显示
 */
class CommonWebViewActivity : BaseActivity<BaseViewModel>() {

    /**
     * Id sent with the result buttons' report; when it is null, markFaqEffect returns without
     * calling the service.
     */
    private var id: String? = null

    /**
     * When this extra is missing, setupWebView loads nothing and the WebView stays empty.
     */
    private var webUrl: String? = null

    /**
     * Inflated on first use, which is setContentView in onCreate; both clients reach the same
     * views through it later.
     */
    private val binding: FragmentCommonWebViewBinding by lazy {
        FragmentCommonWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Hides the progress bar once progress reaches 95. onPageFinished hides it too, and whichever
     * fires first wins.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils.d("newProgress-> $newProgress")
            //当加载完成的时候 原生progressbar隐藏
            if (newProgress in 95..100) {
                binding.progressBar.visibility = View.GONE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            LogUtils.e("onReceivedTitle = $title")
        }
    }

    /**
     * Handles navigation, load errors and page completion for the single WebView in this screen.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // 网页加载完成后隐藏进度条
            binding.progressBar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            LogUtils.d("onReceivedError:  errorCode = ${error?.errorCode}，description = ${error?.description}")
            // Only this exact description switches to the local error page. Other failures, such
            // as timeouts, leave the WebView's own handling in place. This callback also fires for
            // failed subresources, so a missing image while offline replaces the whole page.
            if (DISCONNECT_ERROR_MSG == error?.description) {
                /*
                 * 出现网络异常，直接显示本地页面。
                 */
                netError(view)
            }
        }

        // Always returns true, so the WebView never navigates on its own. Every branch either
        // starts an activity or calls loadUrl itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            LogUtils.d("shouldOverrideUrlLoading url = ${request.url}")
            // The match is on a ";scheme=" segment in the URL. The target URI is taken from
            // the ';'-separated segment that starts with "scheme=", with that prefix removed.
            if (request.url.toString().contains(";scheme=")) {
                LogUtils.d("----->scheme")
                //包含scheme时，跳转到另一个应用的指定页面
                val split = request.url.toString().split(";")
                split.forEach {
                    if (it.startsWith("scheme=")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(it.removePrefix("scheme="))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent resolves only through
                        // its action, data and BROWSABLE category.
                        intent.component = null
                        intent.selector = null
                        // If no app handles the URI, startActivity throws. The exception is logged
                        // and the page stays as it was.
                        kotlin.runCatching { startActivity(intent) }
                            .onFailure { it.printStackTrace() }
                    }
                }
            } else if (request.url.toString().startsWith("tbopen") ||
                request.url.toString().startsWith("market://") ||
                request.url.toString().startsWith("pinduoduo://") ||
                request.url.toString().startsWith("tmall://") ||
                request.url.toString().startsWith("bilibili://") //如果是跳转第三方Scheme
            ) {
                // "tbopen" is matched without "://", so any URL beginning with those letters takes
                // this branch.
                LogUtils.d("----->tbopen or market")
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = request.url
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                //try catch捕获一下异常，避免因为没有安装应用崩溃后白屏无法返回的问题
                kotlin.runCatching { startActivity(intent) }
                    .onFailure { it.printStackTrace() }
            } else if (URLUtil.isValidUrl(request.url.toString())) {
                //加载其他页面内容
                LogUtils.d("----->else app内部打开网页")
                // Valid web URLs load in this same WebView, so they join its back history.
                view.loadUrl(request.url.toString())
            } else {
                // 其他Scheme（电话、邮件、intent等）交给外部应用处理
                kotlin.runCatching {
                    // "intent:" URIs are parsed into a full Intent. Intent.parseUri can throw on
                    // malformed input, which runCatching catches along with failures from
                    // startActivity. Other schemes are wrapped in a plain ACTION_VIEW.
                    val intent = if (request.url.scheme == "intent") {
                        Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                    } else {
                        Intent(Intent.ACTION_VIEW, request.url)
                    }
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                }.onFailure { it.printStackTrace() }
            }

            // Returning true tells the WebView the request was handled here.
            return true
        }

        // Older platform versions call this string overload instead. It loads every URL in place
        // and skips the scheme routing above.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.d("shouldOverrideUrlLoading: $url")
            view.loadUrl(url)
            return true
        }
    }


    /**
     * Result buttons send 0 before opening the feedback screen and 1 before finishing.
     */
    private fun initListener() {
        binding.include.llBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnContinueFeedback.setOnClickListener {
            markFaqEffect(0)
            UserFeedbackActivity.start(this, pageType = 99)
        }
        binding.btnSolved.setOnClickListener {
            markFaqEffect(1)
            finish()
        }
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) { // true代表默认处理返回事件
            override fun handleOnBackPressed() {
                // Steps back through pages loaded in the WebView before leaving the screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish() // 关闭当前Activity
                }
            }
        })
    }


    /**
     * Must run before setupWebView loads the URL so the first page uses these settings.
     */
    private fun initWebViewSettings() {
        binding.webView.settings.apply {
            allowContentAccess = true
            allowFileAccess = true
            // No cache is used, so every load goes to the network, and that is when the offline
            // error path can trigger.
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            // 禁止网页放大缩小
            setSupportZoom(false)
            useWideViewPort = true
            loadWithOverviewMode = true
            // Mixed HTTP content inside HTTPS pages is allowed only in debug builds.
            if (ConstantConfig.isDebug) {
                // https支持http
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    /**
     * Fire-and-forget report tied to the activity's lifecycle. Any failure from the service is
     * swallowed by runCatching and no result is read.
     */
    private fun markFaqEffect(type: Int) {
        lifecycleScope.launch {
            val faqId = id ?: return@launch
            runCatching {
                NewApiService.getInstance().markFaqEffect(MarkFaqEffectRequestBean(faqId, type))
            }
        }
    }


    /*
    * 断网 或者 网络连接超时 ，自定义错误提示页面
    */
    private fun netError(view: WebView?) {
        // Replaces the current page with inline HTML built from the localized message.
        view?.loadData(
            "<html><body><h1>" +
                    getString(R.string.network_anomalies_please_try_again_later) + "！" +
                    "</h1></body></html>", "text/html", "UTF-8"
        )
    }


    /**
     * Both clients are attached before loadUrl, so the first load's callbacks reach them.
     */
    private fun setupWebView() {
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        LogUtils.d("webUrl = $webUrl")
        webUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        // Extras are read before setupWebView because it uses webUrl. The title is set only when
        // that extra is present.
        id = intent.getStringExtra(INTENT_EXTRA_ID)
        webUrl = intent.getStringExtra(INTENT_EXTRA_URL)
        intent.getStringExtra(INTENT_EXTRA_TITLE)?.let { binding.include.tvTitle.text = it }
        initWebViewSettings()
        setupWebView()
        initListener()
    }

    override fun onDestroy() {
        // Destroys the WebView while the activity is still valid, before the base teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    /**
     * Answers false to the base class's isFinishOnBluetoothError check.
     */
    override fun isFinishOnBluetoothError() = false

    companion object {
        private const val INTENT_EXTRA_ID = "intent_extra_id"
        private const val INTENT_EXTRA_URL = "intent_extra_url"
        private const val INTENT_EXTRA_TITLE = "intent_extra_title"

        /**
         * Description the WebView reports when the device has no network connection, compared in
         * onReceivedError.
         */
        private const val DISCONNECT_ERROR_MSG = "net::ERR_INTERNET_DISCONNECTED"

        /**
         * Puts all three extras. The title goes to the header and the id to the result reports.
         */
        fun start(activity: Activity, url: String, title: String, id: String) {
            val intent = Intent(activity, CommonWebViewActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            intent.putExtra(INTENT_EXTRA_URL, url)
            intent.putExtra(INTENT_EXTRA_TITLE, title)
            activity.startActivity(intent)
        }
    }
}
