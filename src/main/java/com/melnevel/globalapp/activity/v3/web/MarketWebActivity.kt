/*
 * Shows a marketing web page in one WebView, configured by a WebFrameSettings extra and a bottom
 * inset height that start puts into the intent. onCreate binds the views, keeps the WebView hidden
 * until a page finishes loading, installs the settings, the JavaScript bridge and both clients,
 * then loads the URL. The WebViewClient sends scheme-tagged links and non-brand http(s) links to
 * outside apps and keeps every other URL inside the WebView. Page scripts call back through the
 * bridge registered as "webAppInterfaceObj" to read app and user info as JSON, close the page,
 * switch status bar text colour, or open a share sheet whose save option takes a screenshot behind
 * a storage permission check.
 */
package com.melnevel.globalapp.activity.v3.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.ui.dialog.IgsCommonShareDialog
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

import java.util.TimeZone

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 运营活动 WebView 页面
 */
class MarketWebActivity : BaseActivity<MarketViewModel>() {

    /**
     * Stays null until initUIViews runs in onCreate; every later use force-unwraps it, so those
     * calls rely on onCreate having bound it first.
     */
    var webViewWebFrameModuleSimple: WebView? = null
    private var pbWebFrameModuleSimple: ProgressBar? = null
    /**
     * Read from the intent on first access and then cached; when the extra is missing it is null,
     * and onCreate skips all WebView setup.
     */
    private val frameSettings: WebFrameSettings? by lazy {
        intent.getSerializableExtra(EXTRA_SETTINGS) as WebFrameSettings?
    }
    /**
     * Height in whatever unit the caller passes, forwarded unchanged to the page as
     * bottomSafeHeight; 0 when the extra is missing.
     */
    private val bottomNavigationBarHeight: Int by lazy {
        intent.getIntExtra(BOTTOM_NAVIGATION_BAR_HEIGHT, 0)
    }

    //底部导航栏是否存在
    private var isShowNav = false

    companion object {
        private const val EXTRA_SETTINGS = "settings"
        private const val BOTTOM_NAVIGATION_BAR_HEIGHT = "BOTTOM_NAVIGATION_BAR_HEIGHT"

        /**
         * Fills both extras this activity reads; the settings are read back with
         * getSerializableExtra, so they travel as a Serializable extra.
         */
        fun start(activity: Activity, settings: WebFrameSettings,navBarHeight: Int) {
            val intent = Intent(activity, MarketWebActivity::class.java)
            settings.url = settings.url
            intent.putExtra(EXTRA_SETTINGS, settings)
            intent.putExtra(BOTTOM_NAVIGATION_BAR_HEIGHT, navBarHeight)
            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): MarketViewModel {
        return ViewModelProvider(this)[MarketViewModel::class.java]
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year_report_web)
        // Forces back-navigation through WebView history on, whatever the caller set in the
        // settings.
        frameSettings?.isBackEnable = true
        enableEdgeToEdge()
        // startTime stays 0 unless the settings ask for browsing time to be reported.
        if (frameSettings?.isNeedReportBrowsingTime == true) {
            startTime = System.currentTimeMillis()
        }
        // Must run before the block below, which force-unwraps the views this call assigns.
        initUIViews()
        if (frameSettings != null) {
            // INVISIBLE keeps the view's layout while the progress bar shows; onPageFinished makes
            // it visible.
            webViewWebFrameModuleSimple!!.visibility = View.INVISIBLE
            val webSettings = webViewWebFrameModuleSimple!!.settings
            initWebViewSettings(webSettings)
            // Registered before loadUrl so the first page already sees the bridge object under
            // this name.
            webViewWebFrameModuleSimple!!.addJavascriptInterface(
                BindAndUnbindJavascriptCallback(),
                "webAppInterfaceObj"
            )

            webViewWebFrameModuleSimple!!.webChromeClient = webChromeClient
            webViewWebFrameModuleSimple!!.webViewClient = webViewClient

            LogUtils.d("运营活动 WebView onCreate: loadUrl->" + frameSettings?.url)
            // With a null URL nothing loads, so the progress bar stays up and the WebView stays
            // hidden.
            frameSettings?.url?.let { webViewWebFrameModuleSimple!!.loadUrl(it) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Goes back one WebView page only when there is history and back is enabled; otherwise the
        // default back behaviour closes the activity.
        if (webViewWebFrameModuleSimple != null
            && webViewWebFrameModuleSimple!!.canGoBack()
            && frameSettings?.isBackEnable == true
        ) {
            webViewWebFrameModuleSimple!!.goBack()
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreate having bound the view; it is force-unwrapped here.
        webViewWebFrameModuleSimple!!.destroy()
    }


    /**
     * 设置WebView各项参数 初始化下列参数
     */
    private fun initWebViewSettings(webSettings: WebSettings) {
        // The fixed string replaces the WebView default, so every device and OS version sends the
        // same user agent.
        webSettings.userAgentString = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        //支持JavaScript
        webSettings.javaScriptEnabled = true
        // Geolocation needs a WebChromeClient that grants the prompt; the one set here overrides
        // nothing.
        webSettings.setGeolocationEnabled(true) //Location
        webSettings.setSupportZoom(false) //禁止缩放
        webSettings.useWideViewPort = true //支持viewport
        webSettings.loadWithOverviewMode = true //缩放到屏幕大小
        //https_http
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * 绑定UI控件
     */
    private fun initUIViews() {
        webViewWebFrameModuleSimple = findViewById(R.id.webViewWebFrameModuleSimple1)
        pbWebFrameModuleSimple = findViewById(R.id.pbWebFrameModuleSimple)
    }

    /**
     * 通过窗口底部 inset 与导航栏高度比较，判断底部导航栏是否存在
     */
    private fun isNavigationBarExist(navStatus: (Boolean) -> Unit) {
        // Reports true only when the first delivered bottom inset equals the nav bar height
        // exactly, e.g. 126 px inset against 126 px height; any other inset, such as 0, gives
        // false.
        val navBarHeight = BarUtils.getNavBarHeight().toFloat()
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            val hasNavigationBar = insets.systemWindowInsetBottom.toFloat() == navBarHeight
            navStatus(hasNavigationBar)
            LogUtils.d("MarketWebActivity isNavigationBarExist  获取app内的信息 底部状态栏高度 " + hasNavigationBar + " }")
            // The listener removes itself, so navStatus fires only once, for the first insets
            // delivered.
            window.decorView.setOnApplyWindowInsetsListener(null)
            insets
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
    }

    // The app's own backend host, or a host whose registered domain is the brand's.
    private fun isBrandHost(host: String): Boolean {
        val labels = host.lowercase().split(".")
        return host.equals(Uri.parse(Constants.NEW_API_HOST).host, ignoreCase = true) ||
            labels.size >= 2 && labels[labels.size - 2] == "melnevel"
    }

    private  var  startTime = 0L
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs on every finished page, not just the first; the first call is what swaps the
            // progress bar for the WebView.
            pbWebFrameModuleSimple!!.visibility = View.GONE
            webViewWebFrameModuleSimple!!.visibility = View.VISIBLE
        }

        // Checks run in order: scheme segments, the tbopen prefix, non-brand http(s), then load in
        // place. Returning true always stops the WebView's own load, so the last branch loads the
        // URL itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            //scheme 启动外部App
            if (request.url.toString().split(";").any { it.startsWith("scheme=") }) {
                val urls =
                   request.url.toString().split(";")
                for (url in urls) {
                    if (url.startsWith("scheme=")) {
                        val intent =
                            Intent("android.intent.action.VIEW").setData(
                                Uri.parse(url.removePrefix("scheme="))
                            )
                        // When no app handles the intent, the error is logged and the page stays
                        // where it is.
                        try {
                            startActivity(intent)
                        } catch (e: Throwable) {
                            LogUtils.d(" error ==== " + e.message)
                        }
                    }
                }
            } else if (request.url.toString().startsWith("tbopen")) {
                // URLs with the tbopen prefix go to whatever app resolves them, never into the
                // WebView.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = request.url
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else if (request.url.toString()
                    .startsWith("http") && !isBrandHost(request.url.host ?: "")
            ) {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = request.url
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                // Brand-host pages and URLs of any other scheme are loaded into this WebView.
                view.loadUrl(request.url.toString())
            }
            return true
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.d("shouldOverrideUrlLoading: $url")
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Inner class, so bridge methods reach the activity's fields and methods; JavaScript calls
     * arrive on a WebView background thread, not the main thread.
     */
    inner class BindAndUnbindJavascriptCallback {
        /**
         * 获取app的信息,以便动态改变web内容
         */
        @JavascriptInterface
        fun getAppInfo(): String {
            // The map is serialised with Gson into one JSON object string; any exception while
            // building it returns an empty string, which the page must handle.
            return try {
                // Unit flags are 0 for metric and 1 for anything else; statusBarHeight is
                // converted from px to dp, while bottomSafeHeight is passed through unconverted.
                val immutableMap: Map<String, Any> = mapOf(
                    "User-Agent" to "Android/" + MelnevelApp.mobileVersion,
                    "Qiwu-App-Version" to MelnevelApp.appName,
                    "Accept-Language" to Utils.getApp().applicationContext.getString(R.string.accept_language),
                    "qiwu-uid" to MelnevelApp.userID.toString(),
                    "Authorization" to UserIdentity().accessToken,
                    "TimeZone" to TimeZone.getDefault().id,
                    "Qiwu-Phone" to NewApiService.encodeHeadInfo(
                        com.blankj.utilcode.util.RomUtils.getRomInfo().name +
                            "_" +
                            android.os.Build.MODEL
                    ),
                    "memberId" to UserIdentity().userId,
                    "temperatureType" to if (CommonUtils.getUnitType("temperature") == UnitType.Metric) 0 else 1, // "0=公制；1=英制；"
                    "weightType" to if (CommonUtils.getUnitType("weight") == UnitType.Metric) 0 else 1, // "0=公制；1=英制；"
                    "altitudeType" to if (CommonUtils.getUnitType("altitude") == UnitType.Metric) 0 else 1, // "0=公制；1=英制；"
                    "distanceType" to if (CommonUtils.getUnitType("distance") == UnitType.Metric) 0 else 1, //  0=公制；1=英制；
                    "statusBarHeight" to SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()),
                    "navHeight" to 56,
                    "bottomSafeHeight" to bottomNavigationBarHeight,
                    "isAppInside" to true, // 是否在app内部
                    "isDebug" to false, // 是否是debug模式
                    "appTarget" to "global"
                )
                // Logs the map minus its Authorization entry, so the token is not written to the
                // log.
                LogUtils.d("MarketWebActivity getAppInfo  获取app内的信息 底部状态栏高度 "+ SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()) + "  hasNavigationBar == "+ isShowNav + " bottomNavigationBarHeight "+ bottomNavigationBarHeight + " immutableMap "+ (immutableMap - "Authorization"))
                Gson().toJson(immutableMap)
            } catch (e: Exception) {
                LogUtils.d("MarketWebActivity getAppInfo  Exception " + e.message + " ")
                ""
            }
        }

        @JavascriptInterface
        fun backToApp() {
            LogUtils.d("MarketWebActivity backToApp  返回 ")

            try {
                // Closes the activity from the page; any exception is only logged.
                finish()
            } catch (e: Exception) {
                LogUtils.d("MarketWebActivity backToApp  Exception " + e.message + " ")
            }
        }



        /**
         * 调用app分享面板（主动）
         */
        @JavascriptInterface
        fun invokeAppSharePanel(jsonString: String?) {
            // The JSON must hold a shareTypes array plus title, content, shareUrl and
            // shareSmallIcon strings; a missing key throws, is logged, and no dialog appears.
            if (jsonString == null) {
                return
            }
            try {
                val jsonObject = JSONObject(jsonString)
                val shareTypesArray = jsonObject.getJSONArray("shareTypes")
                val shareTypesList = mutableListOf<String>()
                for (i in 0 until shareTypesArray.length()) {
                    val type = shareTypesArray.getString(i)
                    shareTypesList.add(type)
                }
                val title = jsonObject.getString("title")
                val content = jsonObject.getString("content")
                val shareUrl = jsonObject.getString("shareUrl")
                val shareSmallIcon = jsonObject.getString("shareSmallIcon")
                // shareSmallIcon is passed as the imageUrl parameter; e.g. shareTypes
                // ["weChat","systemMore"] gives a dialog with only the WeChat friends and More
                // entries.
                showShareDialog(shareTypesList,title,content,shareSmallIcon,shareUrl)
                LogUtils.d("MarketWebActivity invokeAppSharePanel shareTypes = ${shareTypesList}, title = ${title}, content = ${content}, shareUrl = ${shareUrl}, shareSmallIcon = ${shareSmallIcon}")
            } catch (e: Exception) {
                LogUtils.e("MarketWebActivity WebAppInterface Error parsing JSON: ${e.message}")
            }
        }


        /**
         * 设置状态栏文字颜色
         * fontColor white 浅色
         * fontColor black 深色
         */
        @JavascriptInterface
        fun setStatusBarColor(fontColor: String?) {
            LogUtils.d("MarketWebActivity setStatusBarFontColor  fontColor = ${fontColor} ")
            if (fontColor == null) {
                return
            }
            try {
                // Posted to the main looper because window appearance must change on the UI thread
                // and bridge calls arrive off it.
                Handler(Looper.getMainLooper()).post {
                    // Only the exact string "white" selects light text; "black" or any other value
                    // gives dark text.
                    if (fontColor == "white") {
                        //处理dark
                        whiteStyleSettings()
                    } else {
                        blackStyleSettings()
                    }
                }
                LogUtils.d("MarketWebActivity setStatusBarFontColor fontColor = ${fontColor}")
            } catch (e: Exception) {
                LogUtils.e("MarketWebActivity WebAppInterface setStatusBarFontColor Error parsing JSON: ${e.message}")
            }


        }

    }

    private fun whiteStyleSettings() {
        LogUtils.d("MarketWebActivity whiteStyleSettings ")
        // Light-status-bars off means light text and icons; unlike blackStyleSettings, the bar
        // colour is left unchanged.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false

    }

    private fun blackStyleSettings() {
        LogUtils.d("MarketWebActivity blackStyleSettings ")
        // Paints the bar white before switching to dark text, so the dark text stays readable.
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = true
    }
    private fun checkGalleryPermission(method: () -> Unit) {
        // Checked as one group: the request is made unless all three are already granted.
        val permissions =
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        if (!XXPermissions.isGranted(this, permissions)) {
            // In the CN region, an explanation dialog comes first and the request runs only after
            // the user confirms it; elsewhere it runs directly.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("存储权限说明：\n保存图片到相册。", this
                ) {
                    doCheckPermission(permissions, method)
                }
            } else {
                doCheckPermission(permissions, method)
            }
        } else {
            method()
        }
    }

    private fun doCheckPermission(permissions: List<String>, method: () -> Unit) {
        XXPermissions.with(this).permission(permissions).request(
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing; method runs only when every requested
                    // permission is granted.
                    if (allGranted) {
                        method()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // After a permanent denial, the system settings page for those permissions
                    // opens and method does not run.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(this@MarketWebActivity, permissions)
                    }
                }
            }
        )
    }

    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            saveImageToGallery(imageName,this@MarketWebActivity, bitmap)
        }
    }


    private  fun showShareDialog( shareTypesList: MutableList<String>,title:String,content:String,imageUrl: String,shareUrl:String) {
        // Each entry holds a label, an icon resource and a click action; entries are added in a
        // fixed order below, not in shareTypesList order, and a repeated type still adds only one
        // entry.
        val items: MutableList<Triple<String, Int, () -> Unit>> = ArrayList()
        val tripleItem0 = Triple(
            getString(R.string.save),
            R.mipmap.icon_save,
            {
                checkGalleryPermission {
                    // 保存当前页面截图到相册
                    val webView = webViewWebFrameModuleSimple ?: return@checkGalleryPermission
                    // Captures what the WebView draws at its current width and height in
                    // ARGB_8888.
                    val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
                    webView.draw(Canvas(bitmap))
                    // The millisecond timestamp in the name keeps repeated saves from using the
                    // same file name.
                    saveToGallery("market_" + System.currentTimeMillis(), bitmap)
                }
            }
        )
        // Label is a literal string, not a string resource like the other entries.
        val tripleItem1: Triple<String, Int, () -> Unit> = Triple(
            "微信好友" ,
            R.mipmap.ic_we_chat_friends,
        {
                lifecycleScope.launch {
                weChatFriendsShare(this@MarketWebActivity,title,content,imageUrl,shareUrl)
            }
        }
        )

        val tripleItem2: Triple<String, Int, () -> Unit> = Triple(
            getString(R.string.moments) ,
            R.mipmap.ic_we_chat_circle_of_friends,
            {
                lifecycleScope.launch {
                    weChatCircleShare(this@MarketWebActivity,title,content,imageUrl,shareUrl)
                }
            }
        )
        val tripleItem3= Triple(
            getString(R.string.more) ,
            R.mipmap.icon_share_to_more,
            {
                // 系统分享面板
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The chooser gets only shareUrl as plain text; title, content and icon are not
                // sent.
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                startActivity(Intent.createChooser(intent, getString(R.string.more)))
            }
        )
        val fragmentManager: FragmentManager = supportFragmentManager
        // Share type keys map to entries: saveImage, weChat, timeline and systemMore; unknown keys
        // are ignored, and an empty list shows an empty dialog.
        if (shareTypesList.contains("saveImage")){
            items.add(tripleItem0)
        }
        if (shareTypesList.contains("weChat")){
            items.add(tripleItem1)
        }
        if (shareTypesList.contains("timeline")){
            items.add(tripleItem2)
        }
        if (shareTypesList.contains("systemMore")){
            items.add(tripleItem3)
        }
        IgsCommonShareDialog.showCommonBottomShareDialog(fragmentManager, items)
    }
}
