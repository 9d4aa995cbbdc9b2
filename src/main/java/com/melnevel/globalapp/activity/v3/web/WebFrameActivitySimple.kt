/*
 * Runs one web page screen from the settings extra. onCreate reads the settings, picks the title
 * view, wires the WebView and loads the address. goBack and onBackPressed share one rule for
 * leaving. redirect, reached from the page's frame script, swaps the title and the page. The two
 * clients drive the progress bar and the title and route links. onDestroy sends the dwell time and
 * then destroys the WebView.
 */
package com.melnevel.globalapp.activity.v3.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shows the web page of the "settings" extra (WebFrameSettings). With noActionBar the screen's own
 * title bar shows the title, else the action bar does. Back goes back in the page's history when
 * backEnable is set. Links out of the app's site open in the browser when allowJumpToBrowser is
 * set. With needReportBrowsingTime, the time spent is sent with the marketing report on leaving.
 */
class WebFrameActivitySimple : WebFrameActivityBase() {
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var tvTitle: TextView? = null
    /**
     * Stays 0 unless browsing time is reported; then it holds the creation time in milliseconds.
     */
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_frame_simple)
        // A missing extra, or one of another type, falls back to default settings, so the screen
        // opens with no address and no title instead of crashing.
        frameSettings = intent.getSerializableExtra("settings") as? WebFrameSettings ?: WebFrameSettings()
        if (frameSettings.isNeedReportBrowsingTime) {
            startTime = System.currentTimeMillis()
        }
        val rlTitleBar = findViewById<RelativeLayout>(R.id.rlWebFrameTitleBar)
        tvTitle = findViewById(R.id.tvWebFrameTitle)
        progressBar = findViewById(R.id.pbWebFrameModuleSimple)
        webView = findViewById(R.id.webViewWebFrameModuleSimple)
        // Only one title view is used: the layout's own bar when the action bar is hidden, else
        // the activity title in the action bar.
        if (frameSettings.isNoActionBar) {
            supportActionBar?.hide()
            rlTitleBar.visibility = View.VISIBLE
            tvTitle?.text = frameSettings.title ?: ""
        } else {
            rlTitleBar.visibility = View.GONE
            title = frameSettings.title ?: ""
        }
        // The bar's back button follows the same rule as onBackPressed, but it finishes the
        // activity directly.
        findViewById<LinearLayout>(R.id.llWebFrameBack).setOnClickListener { goBack() }
        webView?.let { view ->
            initWebViewSettings(view.settings)
            // scriptObject is transient, so it is null whenever the settings were rebuilt from
            // serialized form; only the frame object is then added.
            initWebViewObjects(view, frameSettings.scriptObject)
            view.webChromeClient = webChromeClient
            view.webViewClient = webViewClient
            LogUtils.d("WebFrameActivitySimple loadUrl -> " + frameSettings.url)
            frameSettings.url?.let { view.loadUrl(it) }
        }
    }

    private fun goBack() {
        val view = webView
        // Page history is used only when backEnable is set; otherwise the first back press leaves,
        // even if the WebView could go back.
        if (view != null && view.canGoBack() && frameSettings.isBackEnable) {
            view.goBack()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack() && frameSettings.isBackEnable) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets the title in whichever view onCreate chose, then loads the new address in the same
     * WebView.
     */
    override fun redirect(title: String, url: String) {
        if (frameSettings.isNoActionBar) tvTitle?.text = title else this.title = title
        webView?.loadUrl(url)
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar?.progress = newProgress
            // The bar hides once progress reaches 100 and shows again when a new load reports
            // less.
            progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // The page's own title stands in only when the settings bring none.
            if (frameSettings.title.isNullOrEmpty() && title != null) {
                if (frameSettings.isNoActionBar) tvTitle?.text = title else this@WebFrameActivitySimple.title = title
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            // With allowJumpToBrowser, an http(s) link whose host lacks melnevel goes to another
            // app. A null host also counts as outside, because the safe call gives null, and null
            // is not true.
            if (frameSettings.isAllowJumpToBrowser && url.scheme?.startsWith("http") == true &&
                url.host?.contains("melnevel") != true
            ) {
                try {
                    // If no app handles the address, the error is only logged. The link still
                    // counts as handled, so the page stays where it is.
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return true
            }
            if (url.scheme?.startsWith("http") != true) {
                // App links (tbopen:, market: ...) go to the app that handles them.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return true
            }
            // Returning false lets the WebView load the http link itself, which covers every http
            // link when allowJumpToBrowser is off.
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (frameSettings.isNeedReportBrowsingTime) {
            // Whole seconds, rounded down: 65,400 ms gives 65.
            val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            frameSettings.collectMarketingActivitiesRequestBean?.let { bean ->
                MainScope().launch(Dispatchers.IO) {
                    runCatching {
                        NewApiService.getInstance().collectMarketingActivitiesClickEvent(bean.copy(dwellTime = seconds))
                    }
                }
            }
        }
        webView?.destroy()
    }
}
