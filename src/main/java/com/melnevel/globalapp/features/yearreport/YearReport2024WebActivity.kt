/*
 * Hosts a yearly-report web page in a WebView and lets that page drive native actions. The static
 * start method adds layout and language parameters to the page URL, and the settings are then
 * passed by intent; onCreate reads them back, configures the WebView and loads the URL. The
 * WebViewClient decides per navigation whether to hand a URL to another app or keep it in the
 * WebView. Page JavaScript calls the inner callback class to close the screen, show a poster
 * dialog, open an agreement page, or fetch share data from the view model and pass it to doShare.
 */
package com.melnevel.globalapp.features.yearreport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.util.CommonUtils

import kotlinx.coroutines.launch

import org.json.JSONObject

class YearReport2024WebActivity : BaseActivity<YearReportViewModel>() {
    companion object {
        private const val EXTRA_SETTINGS = "settings"

        /**
         * Mutates settings.url in place before it is serialized into the intent, so the caller's
         * object also carries the extended URL.
         */
        fun start(activity: Activity, settings: WebFrameSettings) {
            // Bar heights arrive in pixels and are converted to dp for the page's layout.
            val statusBarHeight =
                SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()).toInt()
            val navBarHeight =
                SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).toInt()
            val parameters = mutableMapOf<String, String>()
            // navHeight is the sum of both bars; for example, a 24 dp status bar and a 48 dp
            // navigation bar give "72".
            parameters["navHeight"] = (statusBarHeight + navBarHeight).toString()
            parameters["isAppInside"] = "true"
            parameters["statusBarHeight"] = statusBarHeight.toString()
            parameters["language"] = activity.getString(R.string.accept_language)
            val intent =
                Intent(activity, YearReport2024WebActivity::class.java)
            settings.url = CommonUtils.appendUrlParameter(settings.url, parameters)
            intent.putExtra(EXTRA_SETTINGS, settings)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved on first access from the intent extra written by start, and null when the activity
     * was started without it.
     */
    private val frameSettings: WebFrameSettings? by lazy {
        intent.getSerializableExtra(EXTRA_SETTINGS) as WebFrameSettings?
    }
    private var webViewWebFrameModuleSimple: WebView? = null
    private var pbWebFrameModuleSimple: ProgressBar? = null
    /**
     * A plain WebChromeClient with no overrides.
     */
    private val webChromeClient = object : WebChromeClient() {}
    private val webViewClient = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.d("shouldOverrideUrlLoading: $url")
            view.loadUrl(url)
            return true
        }

        // Routes each navigation to an outside app or back into this WebView; the branches are
        // tried in order.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            if (request.url.toString().split(";").any { it.startsWith("scheme=") }) {
                val uri = request.url.toString().split(";")
                for (s in uri) {
                    if (s.startsWith("scheme=")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(
                            Uri.parse(s.removePrefix("scheme="))
                        )
                        // A missing handler app is logged instead of crashing the WebView
                        // callback.
                        runCatching {
                            startActivity(intent)
                        }.onFailure { e ->
                            LogUtils.d(" error ==== " + e.message)
                        }
                    }
                }
            } else if (request.url.toString().startsWith("tbopen")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(request.url)
                runCatching {
                    startActivity(intent)
                }.onFailure { e ->
                    e.printStackTrace()
                }
            } else if (request.url.toString().startsWith("http") && !request.url.toString()
                    .contains("melnevel")
            ) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(request.url)
                runCatching {
                    startActivity(intent)
                }.onFailure { e ->
                    e.printStackTrace()
                }
            } else {
                view.loadUrl(request.url.toString())
            }
            // Always true, because every branch has already either launched an intent or called
            // loadUrl itself.
            return true
        }

        // Reveals the WebView, which onCreate left INVISIBLE, once a page finishes, so the
        // progress bar covers the loading time.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            pbWebFrameModuleSimple!!.visibility = View.GONE
            webViewWebFrameModuleSimple!!.visibility = View.VISIBLE
        }
    }
    /**
     * Timestamp in milliseconds, set only when the settings ask for browsing time to be reported;
     * otherwise 0.
     */
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_year_report_web)
        // Forces back handling on, so onBackPressed walks the WebView history whatever the caller
        // set.
        frameSettings?.isBackEnable = true
        frameSettings?.let {
            if (it.isNeedReportBrowsingTime) {
                startTime = System.currentTimeMillis()
            }
        }
        // Must run before the block below, which dereferences the views with !!.
        initUIViews()

        // With no settings extra, the WebView is never configured or loaded, and the screen keeps
        // showing only the progress bar.
        frameSettings?.let { frameSettings ->
            webViewWebFrameModuleSimple!!.let {
                it.visibility = View.INVISIBLE
                val webSettings = it.settings
                initWebViewSettings(webSettings)

                // Page scripts reach the callback class under the name webAppInterfaceObj; only
                // its @JavascriptInterface methods are exposed.
                it.addJavascriptInterface(BindAndUnbindJavascriptCallback(), "webAppInterfaceObj")
                it.webChromeClient = webChromeClient
                it.webViewClient = webViewClient
                LogUtils.d("年报WebView onCreate: loadUrl->" + frameSettings.url)
                frameSettings.url?.let { url -> it.loadUrl(url) }
            }

        }
    }

    /**
     * Steps back through page history while there is any, and otherwise leaves the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webViewWebFrameModuleSimple?.canGoBack() == true &&
            frameSettings?.isBackEnable == true
        ) {
            webViewWebFrameModuleSimple?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the WebView after the base teardown; the view found in initUIViews is assumed to
        // exist.
        webViewWebFrameModuleSimple!!.destroy()
    }

    /**
     * 年报 2024 网页和 APP 的交互 JS 回调函数
     */
    inner class BindAndUnbindJavascriptCallback {

        /**
         * 年报页面跳转到首页（返回上一页面）
         */
        @JavascriptInterface
        fun backToApp() {
            // Called from the page, so it closes this activity like leaving the report.
            finish()
        }

        /**
         * The year is parsed only for logging, and a malformed or yearless payload is swallowed by
         * runCatching, so the dialog still opens for any non-null string.
         */
        @JavascriptInterface
        fun yearReportSharePoster(jsonString: String?) {
            LogUtils.d("bindAndUnbindJavascriptCallback 分享海报 jsonString = $jsonString")
            if (jsonString == null) {
                return
            }
            runCatching {
                val json = JSONObject(jsonString)
                val year = json.getInt("year")
                year
            }.also {
                LogUtils.d("WebAppInterface  Year: " + it.getOrNull())
            }
            // Shows the poster dialog from this activity's fragment manager.
            val dialog = YearReport2024ShareDialog.newInstance()
            dialog.show(
                supportFragmentManager,
                "DialogShare2024YearReport"
            )
        }

        /**
         * 2024年报分享链接
         * @param jsonString:String  {"year":2024}
         */
        @JavascriptInterface
        fun yearReportShareLinks(jsonString: String?) {
            LogUtils.d(
                "bindAndUnbindJavascriptCallback 分享链接 jsonString = $jsonString",
            )
            // A null payload means no share; the year check below, like in the poster callback,
            // only affects the log.
            if (jsonString == null) {
                return
            }
            runCatching {
                val json = JSONObject(jsonString)
                val year = json.getInt("year")
                year
            }.also {
                LogUtils.d("WebAppInterface  Year: " + it.getOrNull())
            }
            // JavaScript interface methods run on a WebView background thread, and lifecycleScope
            // moves the suspend call and the share UI onto the main thread, tied to this
            // activity's lifecycle.
            lifecycleScope.launch {
                val shareInfo = viewModel.getThe2024ShareInfo()
                // When the view model returns null, nothing is shared; missing image or page
                // fields become empty strings.
                shareInfo?.apply {
                    doShare(
                        shareInfo.getShareTitle(this@YearReport2024WebActivity),
                        shareInfo.shareContent,
                        shareInfo.shareImage ?: "",
                        shareInfo.dataPage ?: "",
                    )
                }
            }
        }

        @JavascriptInterface
        fun yearReportLicenseLinkTap(jsonString: String?) {
            LogUtils.d("bindAndUnbindJavascriptCallback 打开协议说明页面  jsonString = $jsonString")
            if (jsonString == null) {
                return
            }
            // A missing url, year or title key throws a JSONException, which is logged, and then
            // no page opens.
            try {
                val json = JSONObject(jsonString)
                val url = json.getString("url")

                val year = json.getInt("year")

                val title = json.getString("title")
                LogUtils.d("WebAppInterface URL: $url, Year: $year, Title: $title")

                val settings = WebFrameSettings()
                settings.url = url
                settings.title = title
                settings.isNoActionBar = true
                val intent = Intent(
                    this@YearReport2024WebActivity,
                    WebFrameActivitySimple::class.java
                )
                // Uses the same "settings" key that this activity's own extra uses.
                intent.putExtra("settings", settings)
                startActivity(intent)
                // Slides the new page in from the top, with no exit animation.
                overridePendingTransition(R.anim.activity_top_in, 0)
            } catch (e: Exception) {
                LogUtils.e("WebAppInterface Error parsing JSON: " + e.message)
            }
        }
    }
    /**
     * Scoped to this activity, so the view model survives configuration changes.
     */
    override fun initViewModel(): YearReportViewModel{
        return ViewModelProvider(this)[YearReportViewModel::class.java]
    }

    /**
     * Picks the share flow from Util.isGlobal: the non-global flow offers a dialog of targets, and
     * the global flow goes straight to the system share sheet.
     */
    fun doShare(title: String, content: String, imageUrl: String, shareUrl: String) {
        val global = Util.isGlobal()
        LogUtils.d("点击分享------ $global")
        if (!global) {
            // 中国分享
            val dialog = ShareWeChatOrMoreDialog.newInstance()
            // The moments and friend buttons build the same text intent, title, content, image URL
            // and share URL joined by newlines, limited to the package set on it; if that app is
            // missing, the failure is only printed.
            dialog.onClickShareToMoments = {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.setPackage("com.tencent.mm")
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.putExtra(Intent.EXTRA_TEXT, "$title\n$content\n$imageUrl\n$shareUrl")
                runCatching {
                    startActivity(intent)
                }.onFailure { e ->
                    e.printStackTrace()
                }
            }
            dialog.onClickShareToWeChatFriend = {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.setPackage("com.tencent.mm")
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.putExtra(Intent.EXTRA_TEXT, "$title\n$content\n$imageUrl\n$shareUrl")
                runCatching {
                    startActivity(intent)
                }.onFailure { e ->
                    e.printStackTrace()
                }
            }
            // Other apps get only the share URL, through a chooser.
            dialog.onClickShareToMore = {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                startActivity(Intent.createChooser(intent, getString(R.string.share)))
            }
            dialog.show(supportFragmentManager, "")
        } else {
            LogUtils.d("点击分享------ 国际的 系统分享")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "$shareUrl&share=true")
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }

    private fun initUIViews() {
        // Both views must be in activity_year_report_web, because later code dereferences them
        // with !!.
        webViewWebFrameModuleSimple = findViewById(R.id.webViewWebFrameModuleSimple1)
        pbWebFrameModuleSimple = findViewById(R.id.pbWebFrameModuleSimple)
    }

    /**
     * Applies a fixed user agent and page capabilities before any URL loads.
     */
    private fun initWebViewSettings(webSettings: WebSettings) {
        // 自定义user-agent
        webSettings.userAgentString =
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        // Every load bypasses the HTTP cache, so report data is fetched fresh each time.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        // Needed for the page to call webAppInterfaceObj at all.
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Lets an HTTPS page load some HTTP subresources, as the WebView decides.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Returns false to the base class's check of this name.
     */
    override fun isFinishOnBluetoothError() = false
}
