/*
 * Runs the launch screen: it picks the display locale before the activity is created, then gates
 * everything behind a consent dialog until the stored legal-information status is nonzero.
 * onCreate builds the dialog and wires the buttons, and every onResume either shows the dialog or
 * initializes the SDKs and routes the user. Routing leaves logged-out users on the register/login
 * content and sends logged-in users to MainActivity, with extras parsed from the launching deep
 * link or push bundle. The legalInfoStatus, clickEvent and dialog fields are shared between the
 * lifecycle callbacks, the button listeners and the dialog buttons.
 */
package com.melnevel.globalapp.activity.v3

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.ImageLoader
import cn.finalteam.galleryfinal.ThemeConfig
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.igpspoort.core.bugly.BugLyManager
import com.melnevel.core.echat.EChatManager
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.GlideImageLoader
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.crash.CrashHandler
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.flutter.FlutterInitUtil
import com.melnevel.globalapp.loginandregister.activity.LoginActivity
import com.melnevel.globalapp.loginandregister.activity.RegisterActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SchemeHelper
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.melnevel.shareandloginlib.LoginUtil
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    // region view
    private lateinit var btnRegister: Button
    private lateinit var btnLogin: Button
    /**
     * Container hidden until routing decides the user must log in or register, or the user
     * declines the dialog; jumpActivity and the disagree button set it to VISIBLE.
     */
    private lateinit var rlContent: RelativeLayout
    // endregion

    // region var
    private var legalInfoStatus = 0
    /**
     * Records which button opened the consent dialog so that agreeing continues to that screen; it
     * keeps CLICK_NULL when the dialog came from onResume, and then agreeing runs jumpActivity.
     */
    private var clickEvent = CLICK_NULL
    /**
     * Created in init; the dialog buttons write legalInformationStatus through it, so the choice
     * outlives this activity.
     */
    private lateinit var userIdentity: UserIdentity
    // endregion

    // region init
    private fun init() {
        userIdentity = UserIdentity()
        // A status of 0 means consent not yet given: onResume and both buttons show the dialog
        // while it stays 0.
        legalInfoStatus = userIdentity.legalInformationStatus
        // Only a nonzero user id is encrypted and stored back as the encrypted id; with id 0 the
        // encrypted value is left untouched.
        if (userIdentity.userId != 0) {
            val encrypted = AESUtils.getInstance().encrypt(userIdentity.userId.toString())
            userIdentity.setUserIdEncrypted(encrypted)
        }
    }

    private fun followSystemLanguage() {
        //实现一个特性：直接判断languageSP里是否存在langConfig的配置，有的话根据语言配置
        //没有的话根据系统默认的语言
        val mIsFollowSystemLanguage =
            SPUtils.getInstance("langConfig").getInt("langValue", -1)
        // Runs only when no language has been saved yet (getInt falls back to -1). If the system
        // locale is found in LANG_LIST, the value at the same index of LANG_VALUE_LIST is saved,
        // so both lists must stay aligned by index. If no entry matches both country and language,
        // nothing is saved and the lookup repeats on the next launch.
        if (mIsFollowSystemLanguage == -1) {
            val currentLanguage = LanguageUtils.getSystemLanguage()
            val locales = Constants.LANG_LIST
            with(locales.toList()){

            when {
                this.any { it.country == currentLanguage.country && it.language == currentLanguage.language } -> {
                    // Both country and language must match. For example, a system locale equal to
                    // LANG_LIST[2] gives idx 2 and saves LANG_VALUE_LIST[2].
                    val lang = this.first { it.country == currentLanguage.country && it.language == currentLanguage.language }
                    val idx = this.indexOf(lang)
                    if (Util.isCN()) {
                        LogUtils.d(
                            "attachBaseContext-> followSystemLanguage-> index = " + idx + " , index2 = " +
                                    Constants.LANG_DISPLAY_LIST.toList().indexOf("简体中文")
                        )
                    }
                    // The final true makes SPUtils commit synchronously instead of applying in the
                    // background.
                    SPUtils.getInstance("langConfig")
                        .put("langValue", Constants.LANG_VALUE_LIST[idx], true)
                }
            }
            }
        }
    }

    //初始化控件
    @SuppressLint("RestrictedApi")
    private fun initView() {
        rlContent = findViewById(R.id.rl_content)
        //注册按钮
        btnRegister = findViewById(R.id.btn_register)
        //登录按钮
        btnLogin = findViewById(R.id.btn_login)
        // Lifts the login button above the navigation bar: the bottom margin is the bar height
        // plus 20dp. For example, a 126px bar at density 3 gives 126 + 60 = 186px. If the params
        // are not RelativeLayout.LayoutParams, the cast yields null and no margin is set.
        val navigationBarHeight = CommonUtils.getNavigationBarHeight(this)
        val layoutParams = btnLogin.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.setMargins(0, 0, 0, navigationBarHeight + SizeUtils.dp2px(20f))
    }

    // endregion
    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the locale chosen here applies to every
        // resource this activity loads. idx stays 0, the first LANG_LIST entry, when the saved
        // value is not in LANG_VALUE_LIST or when an exception is thrown.
        var idx = 0
        try {
            followSystemLanguage()
            val mCurrentSelectLanguage = SPUtils.getInstance("langConfig").getInt("langValue", -1)
            if (Constants.LANG_VALUE_LIST.toList().contains(mCurrentSelectLanguage)) {
                idx = Constants.LANG_VALUE_LIST.toList().indexOf(mCurrentSelectLanguage)
            }
        } catch (e: Exception) {
            LogUtils.d("getFlutterConfigData-> Exception " + e.message + " ")
        }
        LogUtils.d("attachBaseContext-> idx = " + idx + " , isCN = " + Util.isCN())
        if (idx >= 0) {
            // In CN builds the saved choice is overridden by the position of the fixed display
            // name in LANG_DISPLAY_LIST, which is then used as an index into LANG_LIST, so those
            // two lists must also line up.
            if (Util.isCN()) {
                idx = Constants.LANG_DISPLAY_LIST.toList().indexOf("简体中文")
            }
        LogUtils.d("attachBaseContext-> idx = " + idx+" , lang = "+Constants.LANG_LIST[idx])
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[idx]))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        LogUtils.e("legalInfoStatus = $legalInfoStatus , keyCode = ${event.keyCode}")
        // Back finishes the activity and returns false. Every other key returns true and is
        // consumed without calling super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return false
        }
        return true
    }

    @SuppressLint("RestrictedApi", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // 根据不同地区显示不同主题背景
        if(Util.isCN()){
            // The festival query and the fixed bottom-bar color apply only when Util.isCN() is
            // true.
            SkinChangeHelper.instance.queryFestivalInfo()

            val llBottom = findViewById<LinearLayout>(R.id.llBottom)
            llBottom.setBackgroundColor(Color.parseColor("#E14210"))
        }
        EventTracker.trackEvent(EventConstants.APP_START_RETURN)
        // The dialog and its view are created once here, before anything else can use them.
        // onPause and onDestroy read dialog.isShowing, and onResume may show it, so both lateinit
        // fields must be set first.
        dialog = BottomSheetDialog(this@SplashActivity, R.style.BottomSheetDialog)
        dialogView =
            LayoutInflater.from(this@SplashActivity).inflate(R.layout.dialog_privacy_statements, null)
        instance = this
        // The order matters: init sets legalInfoStatus and userIdentity, initView binds the
        // buttons, and initEvent attaches listeners that read both.
        init()
        initView()
        initEvent()
        LogUtils.d("onCreate-> legalInfoStatus = $legalInfoStatus")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a user returning from login or register is routed again. A user
        // who declined sees the dialog again, because onPause dismissed it.
        requestPermissionsSuccess()
    }

    override fun onPause() {
        // The dialog is dismissed in onPause, onDetachedFromWindow and onDestroy, each guarded by
        // isShowing, so its window is not kept past this activity's visible life.
        if (dialog.isShowing) dialog.dismiss()
        super.onPause()
    }

    override fun onDetachedFromWindow() {
        if (dialog.isShowing) dialog.dismiss()
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        if (dialog.isShowing) dialog.dismiss()
        super.onDestroy()
        // Cleared after super so the companion reference does not outlive this instance.
        instance = null
    }

    private fun requestPermissionsSuccess() {
        LogUtils.d("requestPermissionsSuccess 111")
        // Status 0 shows the dialog and waits for a button. Any other value initializes the SDKs
        // and routes immediately.
        if (legalInfoStatus == 0) {
            showLegalInformationDialog()
        } else {
            initSDK()
            jumpActivity()
        }
    }

    //跳转第一个页面
    private fun jumpActivity() {
        // A fresh UserIdentity is read here instead of the field, so a login completed on another
        // screen is seen on resume. Being logged out means a non-positive id or missing user
        // information.
        val identity = UserIdentity()
        if (identity.userId <= 0||identity.userInformation==null) {
            // Only a melnevel.cn link containing clubTeamHome gets the not-logged-in toast; every
            // logged-out case just shows the content.
            if (intent.scheme == "melnevel.cn" && intent?.data.toString().contains("clubTeamHome")) {
                Toast.makeText(this, "您暂未登录，请先登录", Toast.LENGTH_SHORT).show()
            }
            rlContent.visibility = View.VISIBLE
            return
        }

        val mainActivityIntent = Intent(this@SplashActivity, MainActivity::class.java)
        // Started before leaving the screen; the work runs on the IO dispatcher inside this
        // activity's lifecycleScope.
        setEChatUserInfo()

        val scheme = intent.scheme
        val host = intent.data?.host
        val path = intent.data?.path
        LogUtils.e("Scheme = $scheme host $host path $path")

        // The scheme selects how the deep link becomes MainActivity extras. melnevel passes the id
        // query parameter as groupID. content passes the whole URI as fileUri, with a wildcard
        // MIME type.
        when (scheme) {
            "melnevel" -> {
                mainActivityIntent.putExtra("groupID", intent.data?.getQueryParameter("id"))
            }
            "content" -> {
                LogUtils.d("导入路书文件-> uri = ${intent.data}")
                mainActivityIntent.putExtra("fileUri", intent.data)
                mainActivityIntent.type = "*/*"
            }
            "melnevel.cn", "melnevel.global", "gpsbike" -> {
                val uri = intent?.data
                LogUtils.e("协议-> onNewIntent  uri=$uri")
                uri?.let {
                    val uriString = uri.toString()
                    if(uriString.contains("bind")){
                        try {
                            val resultCode = uri.getQueryParameter("code")

                            if(uriString.contains("sign")) {
                                uri.getQueryParameter("memberId")
                            }
                            // The label query parameter is split on underscore: label=abc_def
                            // gives type abc and name def. A label without an underscore makes
                            // get(1) throw, which is caught before any of the three extras is put.
                            val type =uri.getQueryParameter("label")?.split("_")?.get(0)
                            val name =uri.getQueryParameter("label")?.split("_")?.get(1)
                            LogUtils.e("resultCode = $resultCode , label = ${uri.getQueryParameter("label")} , type = $type , name = $name")
                            mainActivityIntent.putExtra("resultCode",resultCode)
                            mainActivityIntent.putExtra("type",type)
                            mainActivityIntent.putExtra("name",name)
                        } catch (t: Throwable) {}
                    }else if (uriString.contains("roadBook")){
                        val routeId = uri.getQueryParameter("routeId")
                        LogUtils.e("routeId = $routeId")
                        mainActivityIntent.putExtra("routeId",routeId)
                    }
                    else if (uriString.contains("segment")){
                        // Segment and activity links read the id from Id with a capital I; query
                        // parameter names are case-sensitive.
                        val segmentId = uri.getQueryParameter("Id")
                        LogUtils.e("segmentId = $segmentId")
                        mainActivityIntent.putExtra("segmentId",segmentId)
                    }else if (uriString.contains("clubTeamHome")){
                        mainActivityIntent.putExtra("clubTeamHome",true)
                        // The id travels as a Long, or null when the parameter is absent or not numeric.
                        mainActivityIntent.putExtra("id",uri.getQueryParameter("id")?.toLongOrNull() as Serializable?)
                        LogUtils.d(" club Team Home ===== id ${uri.getQueryParameter("id")}")
                    }else if (uriString.contains("jump")) {
                        val page = uri.getQueryParameter("page")
                        LogUtils.d("协议-> 协议通用跳转 page = $page")
                        // The jump branch starts MainActivity itself, opens the page named by page
                        // on top of it, then finishes and returns. It skips the push-extras
                        // handling and the final startActivity. A missing page becomes an empty
                        // string, so it, like any unknown value, opens only MainActivity.
                        MainActivity.start(this@SplashActivity)
                        when (page?:"") {
                            "webPage" -> SchemeHelper.openMarketWebPage(this, uri)
                            "competitionsactivity" -> SchemeHelper.openChallengePage(this,uri)
                            "yearReport" -> SchemeHelper.openYearReportPage(this, uri)
                            "momentsShare" -> SchemeHelper.openDynamicDetailPage(this, uri)
                            "clubActivityDetail" -> {
                                // A missing or non-numeric clubActivityId becomes null. In that
                                // case the message parameter, if present, is shown as a long toast
                                // and no detail page opens.
                                val clubActivityId = uri.getQueryParameter("clubActivityId")?.toLongOrNull()
                                LogUtils.d("clubActivityId = $clubActivityId")
                                if(clubActivityId == null){
                                    uri.getQueryParameter("message")?.apply {
                                        ToastUtils.showLong(this)
                                    }
                                } else {
                                    mainActivityIntent.putExtra("clubActivityId", clubActivityId)
                                    // ClubDetailActivity is opened with the parsed id and 0L as
                                    // its second argument.
                                    ClubDetailActivity.start(this,clubActivityId, 0L)
                                }
                            }
                        }
                        finish()
                        return
                    }else if (uriString.contains("activity")){
                        // Matched only when no earlier substring matched; the value travels as
                        // rideId.
                        val activityId =  uri.getQueryParameter("Id")
                        LogUtils.e("rideId = $activityId")
                        mainActivityIntent.putExtra("rideId",activityId)
                    }
                }
            }
        }

        if (intent.extras != null) {
            val bundle =
                intent.extras
            // Push extras are copied only when the bundle has jumpType. Then title, url and
            // systemInformationId must also be present as Strings, because the non-null casts
            // throw on a missing or differently typed value.
            if (bundle?.keySet()
                    ?.contains("jumpType") == true
            ) {
                val jumpType = intent.extras?.get("jumpType") as String
                val title = intent.extras?.get("title") as String
                val url = intent.extras?.get("url") as String
                val systemInformationId = intent.extras?.get("systemInformationId") as String
                LogUtils.e("jumpType = $jumpType , title = $title , url = $url , systemInformationId = $systemInformationId")

                mainActivityIntent.putExtra("jumpType", jumpType)
                mainActivityIntent.putExtra("title", title)
                mainActivityIntent.putExtra("url", url)
                mainActivityIntent.putExtra("systemInformationId", systemInformationId)
            }
        }
        // Fades into MainActivity and finishes, so Back from MainActivity does not return to this
        // screen.
        startActivity(mainActivityIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun setEChatUserInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            CommonUtils.setEChatUserInfo(this@SplashActivity)
        }
    }

    // 清空原有查询参数后追加新参数
    private fun modifyUrl(url: String, newParams: Map<String, String>): String {
        return try {
            val newUriBuilder = Uri.parse(url).buildUpon().clearQuery()
            for ((key, value) in newParams) {
                newUriBuilder.appendQueryParameter(key, value)
            }
            newUriBuilder.toString()
        } catch (e: Exception) {
            LogUtils.e("modifyUrl e->" + e.message)
            ""
        }
    }

    // region initEvent
    private fun initEvent() {
        // While consent is missing, each button stores its choice in clickEvent and shows the
        // dialog instead of navigating. The agree button later resumes that choice.
        btnRegister.setOnClickListener {
            if (legalInfoStatus == 0) {
                clickEvent = CLICK_REGISTER
                showLegalInformationDialog()
            } else {
                //注册
                val intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                intent.putExtra("is_jump_from_login_page", false)
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
        btnLogin.setOnClickListener {
            if (legalInfoStatus == 0) {
                clickEvent = CLICK_LOGIN
                showLegalInformationDialog()
            } else {
                //登录
                val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
    // endregion

    // region dialog

    // region var
    private lateinit var dialog: BottomSheetDialog
    private lateinit var dialogView: View
    // endregion


    // 用户隐私政策选择的弹框
    // 格式化 dialogView
    private fun showLegalInformationDialog() {
        // Both links come from the same string resource, which must contain 《 and 》. If either
        // mark is missing, indexOf returns -1 and setSpan receives an invalid range.
        val tvDialogContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val ssb = SpannableString(getString(R.string.service_agreement_and_privacy_policy))

        val btnDisagree = dialogView.findViewById<TextView>(R.id.btn_disagree)
        val btnAgree = dialogView.findViewById<TextView>(R.id.btn_agree)

        // The first bracket pair links to the privacy policy and the last pair, found with
        // lastIndexOf, to the service agreement. With only one pair, both spans cover the same
        // text. The end offset is exclusive, so for 《 at 5 and 》 at 10 the span is 5 until 11,
        // which includes the closing bracket.
        val startIndex1 =
            ssb.indexOf('《', ignoreCase = false)
        val endIndex1 =
            ssb.indexOf('》', ignoreCase = false)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title: String = getString(R.string.policy)
                openWebPage(title, Constants.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link text is drawn in the link color without an underline.
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.color_008dfa)
                ds.isUnderlineText = false
            }
        }, startIndex1, endIndex1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val startIndex2 =
            ssb.lastIndexOf('《', ignoreCase = false)
        val endIndex2 =
            ssb.lastIndexOf('》', ignoreCase = false)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title: String = getString(R.string.service)
                openWebPage(title, Constants.SERVICE_AGREEMENT_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.color_008dfa)
                ds.isUnderlineText = false
            }
        }, startIndex2, endIndex2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvDialogContent.text = ssb
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvDialogContent.movementMethod = LinkMovementMethod.getInstance()
        // Each call replaces the button listeners on the reused dialogView. Disagree stores 0, so
        // the next onResume shows the dialog again.
        btnDisagree.setOnClickListener {
            legalInfoStatus = 0
            userIdentity.legalInformationStatus = 0
            dialog.dismiss()
            rlContent.visibility = View.VISIBLE
        }
        btnAgree.setOnClickListener {
            // Agree stores 1 and initializes the SDKs before dismissing and before continuing with
            // whatever clickEvent recorded.
            legalInfoStatus = 1
            userIdentity.legalInformationStatus = 1
            initSDK()
            dialog.dismiss()
            when (clickEvent) {
                CLICK_NULL -> {
                    //直接登录
                    jumpActivity()
                }

                CLICK_REGISTER -> {
                    //注册
                    val intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                CLICK_LOGIN -> {
                    //登录
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }


        // Back presses and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        // 显示失败时忽略异常
        try {
            dialog.show()
        } catch (t: Throwable) {

        }
    }

    /**打开webPage*/
    private fun openWebPage(title: String, url: String) {
        // The page title and URL are passed to WebFrameActivitySimple as one Serializable
        // WebFrameSettings under the settings key, with the action bar turned off.
        val wfs = WebFrameSettings()
        wfs.url = url
        wfs.title = title
        wfs.setNoActionBar(true)
        val intent = Intent(
            this@SplashActivity,
            WebFrameActivitySimple::class.java
        )
        intent.putExtra("settings", wfs as Serializable)
        startActivity(intent)
    }


    /**同意隐私政策后需要调用的 SDK*/
    private fun initSDK() {

        // Reached from the agree button and from every onResume while consent is stored, so each
        // call here can run more than once per process.
        initFirebase()
        // The crash handler is given this activity's class.
        CrashHandler.instance.init(
            this@SplashActivity,
            SplashActivity::class.java
        )
        // 初始化图片选择器
        initGalleryFinal()
        // Utils.init sets up the utility library with the application before its ToastUtils
        // default style is changed.
        Utils.init(application)
        ToastUtils.getDefaultMaker()
            .setBgColor(ContextCompat.getColor(this@SplashActivity, R.color.black_alpha_87))
            .setTextColor(ContextCompat.getColor(this@SplashActivity, R.color.white))
        // Stores agreement as SP_AGREE in a separate privacy preferences file.
        SPUtils.getInstance("privacy").put("SP_AGREE",true)
        if(Util.isCN()){
            //初始化客服配置信息
            EChatManager.initConfig(application, false)
            EChatManager.initSDK(application)
            // The chat SDK config, the chat SDK and BugLyManager are set up only for CN, and
            // BugLyManager receives the current user id.
            BugLyManager.init(application,false,UserIdentity().userId)
        }
        // The AMap search service needs the privacy shown and agreed flags set before it is used.
        if (Util.isCN()) {
           // 用户已同意隐私政策，更新地图隐私合规状态
            ServiceSettings.updatePrivacyShow(this, true, true)
            ServiceSettings.updatePrivacyAgree(this, true)
        }
        LogUtils.e("initSDK 初始化完成")

        if (Util.isCN()) {
            // The open SDK in LoginUtil is set up only for CN.
            val mLoginUtil = LoginUtil()
            //初始化openSDK
            mLoginUtil.initOpenSdk()
        }
        // The Flutter channel gets config built from the accept_language string, then a
        // languageChange call with the same value. Both calls do nothing while the application or
        // its channel is null.
        MelnevelApp.mApplication?.mIpgFlutterChannel?.init(FlutterInitUtil.getFlutterConfigData(getString(R.string.accept_language)))
        LogUtils.d("设置flutter语言-> ${getString(R.string.accept_language)}, ${MelnevelApp.mApplication?.mIpgFlutterChannel}")
        // 通知flutter切换语言
        MelnevelApp.mApplication?.mIpgFlutterChannel?.languageChange(getString(R.string.accept_language))
    }

    private fun initFirebase() {
    }

    private fun initGalleryFinal() {
        // Configures the image picker once: the primary color for the crop controls, buttons and
        // title bar, white title-bar icons, camera, edit, rotate, preview and square crop enabled,
        // and Glide as the loader, all registered globally through GalleryFinal.init.
        val color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        val parseColor = Color.parseColor("#FFFFFF")
        //配置主题
        val themeConfig = ThemeConfig.Builder()
            .setCheckNornalColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorLightText
                )
            )
            .setCheckSelectedColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            .setCropControlColor(color)
            .setFabNornalColor(color)
            .setFabPressedColor(color)
            .setTitleBarIconColor(parseColor)
            .setTitleBarIconColor(parseColor)
            .setTitleBarBgColor(color)
            .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
            .build()
        //配置功能
        val functionConfig = FunctionConfig.Builder()
            .setEnableCamera(true)
            .setEnableEdit(true)
            .setEnableCrop(true)
            .setEnableRotate(true)
            .setCropSquare(true)
            .setEnablePreview(true)
            .build()
        //配置imageloader
        val imageLoader: ImageLoader = GlideImageLoader()
        val coreConfig = CoreConfig.Builder(applicationContext, imageLoader, themeConfig)
            .setFunctionConfig(functionConfig)
            .build()
        GalleryFinal.init(coreConfig)
    }
    // endregion

    // region static
    companion object {
        /**
         * Static reference to the live splash screen, set in onCreate and cleared in onDestroy; it
         * is null whenever none exists.
         */
        var instance: SplashActivity? = null
        /**
         * Values for clickEvent: -1 means the dialog came from onResume, 0 means the login button
         * and 1 means the register button.
         */
        private const val CLICK_NULL = -1
        private const val CLICK_LOGIN = 0
        private const val CLICK_REGISTER = 1
    }
    // endregion

}
