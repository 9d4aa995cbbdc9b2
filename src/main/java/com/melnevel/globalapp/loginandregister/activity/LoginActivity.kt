/*
 * Runs the login screen, where a user signs in with email and password, with phone number and SMS
 * code, or with a third-party account; the build flag from Util.isGlobal() decides which register
 * link, code-login switch and social buttons are shown. Each input's text listener stores its
 * length, and setLoginButtonEnabled compares those lengths with fixed thresholds for the current
 * mode. Every login button goes through preLogin, so its handler runs only after the privacy
 * policy is accepted. After a successful login, jumpToHomepage or getUserInformation saves the
 * user into userIdentity, opens MainActivity and finishes both the splash screen and this screen.
 * A shared Handler gives server requests a 15-second timeout, and onDestroy clears that timeout.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.BarUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.databinding.ActivityLoginBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.shareandloginlib.LoginUtil
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登录页
 * 支持账号密码登录和验证码登录，支持第三方登录（QQ、微信、微博、谷歌）
 */
class LoginActivity : BaseActivity(), BaseActivity.OnThirdPartyAuthorizedListener {
    /**
     * The four length counters are written only by the text listeners and read only by the two
     * button-enabling methods. Those methods need email ≥ 5 and password ≥ 6, or phone exactly 11
     * and code exactly 6.
     */
    private var captchaLength = 0
    private var emailLength = 0
    /**
     * This class only resets the count to 0 in onDestroy; it is internal, so other classes in the
     * module can update it.
     */
    internal var errorCount = 0  // 登录操作已经尝试次数
    private var telLength = 0
    /**
     * Created in init(); the ?. calls skip timeout work while it is still null.
     */
    private var handler: Handler? = null
    /**
     * True shows the email/password form and false shows the phone/code form. refreshLoginType is
     * the only place in this class that changes it, which keeps the visible form and the
     * login-button rule in step. Global builds never call refreshLoginType in onCreate, so it
     * starts as true there.
     */
    internal var isAccountPwdLogin: Boolean = true
    /**
     * Set only by a user tap on the checkbox or by accepting the prompt dialog; preLogin reads it
     * before any login can start.
     */
    private var isAgreeToPrivacyPolicy: Boolean = false //是否同意《隐私政策》
    /**
     * Also decides which eye icon refreshPasswordInputStatus and the toggle show, in both the
     * normal and the error style.
     */
    private var isOpenEye = false   // 密码框是否显示明文（true为开，false为关）
    /**
     * Stored as the last login type once getUserInformation succeeds; onCreate compares the stored
     * value against names such as "SignQQ" to show a badge.
     */
    internal var loginType: String = ""
    private var passwordLength = 0
    /**
     * Built in init() before anything reads it; it holds the signed-in user's ids and information
     * and the last login type.
     */
    internal var userIdentity: UserIdentity? = null

    /**
     * Built on first use, in weChatLogin or in onActivityResult for CN builds, so screens that
     * never use it do not create it.
     */
    internal val loginUtil: LoginUtil by lazy { LoginUtilFactory() }

    // 忘记密码页面回传参数
    private val retrievePasswordActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RetrievePasswordActivity.RESULT_OK) {
                // Runs when the retrieve-password screen closes; only RESULT_OK with a non-empty
                // user name fills in the email field.
                val data: Intent? = result.data // 在登录页回显邮箱
                val stringExtra = data?.getStringExtra(RetrievePasswordActivity.USER_NAME_ARG)
                LogUtils.e("UserName = $stringExtra")
                // A null or empty name leaves whatever the user already typed.
                if (!stringExtra.isNullOrEmpty()) {
                    binding.etEmail.setText(stringExtra)
                }
            }
        }

    /**
     * Assigned as the first step of onCreate, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var loginViewModel: LoginViewModel

    companion object {
        /**
         * Static reference that onCreate sets to the most recently created LoginActivity.
         */
        lateinit var instance: LoginActivity
        const val RESULT_CODE_WEIBO_LOGIN = 817
    }

    /**
     * Set by DataBindingUtil in onCreate; every view access in this class goes through it, so none
     * of these methods may run before setContentView.
     */
    private lateinit var binding: ActivityLoginBinding

    /**
     * Must run before any read of userIdentity or handler.
     */
    private fun init() {
        userIdentity = UserIdentity()
        handler = Handler()
    }

    /**
     * Saves the given user and moves to the main screen. Unlike getUserInformation, it neither
     * records the last login type nor dismisses the loading dialog.
     */
    internal fun jumpToHomepage(userInformation: UserInformation) {
        lifecycleScope.launch {
            //延时
            if (MelnevelApp.igpDeviceService == null) {
                // When the device service is still null it waits 2000 ms first; the later
                // device-restore call uses ?., so it is skipped if the service is still missing.
                delay(2000)
            }
            // 保存用户信息
            userIdentity?.apply {
                // Stores the plain id, the encrypted id and the whole object before MainActivity
                // is started.
                setUserId(userInformation.memberId)
                setUserIdEncrypted(userInformation.strMemberId)
                setUserInformation(userInformation)
            }
            // 跳转
            val intent = Intent(this@LoginActivity, MainActivity::class.java)
            // Starts MainActivity first, then finishes the splash screen and this screen, so the
            // main screen is left on the back stack.
            startActivity(intent)
            // 把缓存的设备恢复过来
            MelnevelApp.igpDeviceService?.loadDeviceFromLocalFileAndConnectTheDevice()

            // If no splash instance exists, only this activity is finished.
            SplashActivity.instance?.finish()
            finish()
        }

    }

    /**
     * The order matters: view model and listener first, then init(), then binding, and only then
     * the status bar and views that read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginViewModel =
            ViewModelProvider(this, BaseViewModelFactory()).get(LoginViewModel::class.java)
        // Registers this activity to receive onAuthorized callbacks from third-party sign-in;
        // onResume registers it again.
        listener = this

        init()
        binding = DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_login)
        binding.include1.tvTitle.text = getString(R.string.login)
        binding.include1.rlTitleBar.setBackgroundColor(resources.getColor(R.color.transparent))
        // Must follow setContentView because setTitleBarTopMargin reads the title bar from
        // binding.
        translucentStatusBar()
        instance = this

        // Global build: register link, Google and Facebook are shown, and the code-login switch,
        // QQ, Weibo and WeChat are hidden. The mode stays account/password.
        if (Util.isGlobal()) {
            binding.tvRegister.visibility = View.VISIBLE
            binding.tvCaptchaLogin.visibility = View.GONE
            binding.llQQ.visibility = View.GONE
            binding.llWeibo.visibility = View.GONE
            binding.llWeChat.visibility = View.GONE
            binding.llGoogle.visibility = View.VISIBLE
            binding.llFacebook.visibility = View.VISIBLE
        } else {
            binding.tvRegister.visibility = View.GONE
            binding.tvCaptchaLogin.visibility = View.VISIBLE
            // Domestic build starts in phone/code mode, which also recomputes the login button.
            refreshLoginType(false)

            binding.llQQ.visibility = View.VISIBLE
            binding.llWeibo.visibility = View.VISIBLE
            binding.llWeChat.visibility = View.VISIBLE
            binding.llGoogle.visibility = View.GONE
            binding.llFacebook.visibility = View.GONE
        }

        // Shows only the badge that matches the stored last login type; a null or unknown value
        // leaves every badge as the layout set it.
        val lastLoginType = userIdentity?.getLastLoginType()
        lastLoginType?.let {
            when (it) {
                "SignQQ" -> binding.tvLastLoginQQ.visibility = View.VISIBLE
                "SignFacebook" -> binding.tvLastLoginFacebook.visibility = View.VISIBLE
                "SignWeibo" -> binding.tvLastLoginWeibo.visibility = View.VISIBLE
                "SignTrainingPeaks" -> binding.tvLastLoginTP.visibility = View.VISIBLE
                "SignGoogle" -> binding.tvLastLoginGoogle.visibility = View.VISIBLE
                "SignStrava" -> binding.tvLastLoginStrava.visibility = View.VISIBLE
                "SignWeChat" -> binding.tvLastLoginWeChat.visibility = View.VISIBLE
                else -> {}
            }
        }

        // 返回登录界面
        binding.include1.llBack.setOnClickListener {
            finish()
        }

        // 输入用户名文本框
        binding.etEmail.apply {
            // Focus marks the container selected so its drawable state can highlight it.
            setOnFocusChangeListener { _, hasFocus ->
                binding.rlGlobalEmail.isSelected = hasFocus
            }
            // Each change stores the length and recomputes the login button. Clearing the field
            // while an error shows restores the normal style.
            setOnTextChangedListener(object : ClearableEditText.OnTextChangedListener {
                        override fun onTextChanged(length: Int) {
                            emailLength = length
                            setLoginButtonEnabled()

                            if (length == 0) {
                                if(binding.tvEmailError.visibility == View.VISIBLE) {
                                    refreshEmailInputStatus(false)
                                }
                            }
                        }
                    })
        }

        // 输入密码文本框
        binding.etPassword.apply {
            // Focus highlights the password container the same way.
            setOnFocusChangeListener { _, hasFocus ->
                binding.rlPassword.isSelected = hasFocus
            }
            // Same rule as the email listener, applied to the password error.
            setOnTextChangedListener(object : ClearableEditText.OnTextChangedListener {
                        override fun onTextChanged(length: Int) {
                            passwordLength = length
                            setLoginButtonEnabled()

                            if (length == 0) {
                                if (binding.tvPwdError.visibility == View.VISIBLE) {
                                    refreshPasswordInputStatus(false)
                                }
                            }
                        }
                    })
        }

        // 输入手机号文本框
        binding.etTel.setOnFocusChangeListener { _, hasFocus ->
            binding.rlTel.isSelected = hasFocus
        }
        // The phone listener also drives the get-code button, using the same reset-on-empty rule.
        binding.etTel.setOnTextChangedListener(object : ClearableEditText.OnTextChangedListener {
                    override fun onTextChanged(length: Int) {
                        telLength = length
                        // During a countdown the get-code button's state is left alone, so typing
                        // cannot re-enable it early.
                        if(!binding.btnGetVC.isInCountdown) {
                            setGetVerificationCodeButtonEnabled()
                        }
                        setLoginButtonEnabled()

                        if(length == 0) {
                            if(binding.tvTelError.visibility == View.VISIBLE) {
                                refreshTelInputStatus(false)
                            }
                        }
                    }
                })

        // 输入验证码文本框
        binding.etCaptcha.apply {
            // Focus highlights the code container the same way.
            setOnFocusChangeListener { _, hasFocus ->
                binding.llVerificationCode.isSelected = hasFocus
            }
            // Same rule as the other listeners, applied to the code error.
            setOnTextChangedListener(object : ClearableEditText.OnTextChangedListener {
                        override fun onTextChanged(length: Int) {
                            captchaLength = length
                            setLoginButtonEnabled()

                            if (length == 0) {
                                if (binding.tvCaptchaError.visibility == View.VISIBLE) {
                                    refreshVCodeInputStatus(false)
                                }
                            }
                        }
                    })
        }

        // 获取验证码
        binding.btnGetVC.setOnClickListener {
            // An invalid number shows the phone error and sends nothing. A valid one calls
            // sendVerificationCode in lifecycleScope, which is cancelled when the activity is
            // destroyed.
            val tel = binding.etTel.text.toString()
            if(!ValidateHelper.isMobileNO(tel)) {
                val message = getString(R.string.the_phone_number_is_incorrect_pls_re_enter)
                refreshTelInputStatus(true, message)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                sendVerificationCode(this@LoginActivity, tel, binding)
            }
        }

        // 切换密码是否为明文状态
        binding.ivPasswordVisibility.setOnClickListener {
            // Each tap flips isOpenEye. PasswordTransformationMethod masks the text and
            // HideReturnsTransformationMethod shows it, and the icon keeps the red style while a
            // password error is visible.
            if (isOpenEye) {
                isOpenEye = false
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                if(binding.tvPwdError.visibility == View.VISIBLE) {
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                } else {
                    binding.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }

            } else {
                isOpenEye = true
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                if(binding.tvPwdError.visibility == View.VISIBLE) {
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    binding.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                }
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            binding.etPassword.setSelection(binding.etPassword.text!!.length)
        }

        // 登录
        binding.btnLogin.setOnClickListener {
            // The submit handler is passed to preLogin, so it runs only once the policy has been
            // accepted.
            preLogin(LoginSubmitHandler(binding, this))
        }
        // 注册
        binding.tvRegister.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            // Tells RegisterActivity it was opened from this page.
            intent.putExtra("is_jump_from_login_page", true)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // 忘记密码
        binding.tvForgetPwd.setOnClickListener {
            // Opened through the launcher so the returned user name reaches the callback above.
            retrievePasswordActivityLauncher.launch(
                Intent(
                    this@LoginActivity,
                    RetrievePasswordActivity::class.java
                )
            )
        }
        // 手机号快捷登录
        binding.tvCaptchaLogin.setOnClickListener {
            // Switches to phone/code mode; the button below switches back.
            refreshLoginType(isAccountPwdLogin = false)
        }
        // 账号密码登录
        binding.tvAccountPwdLogin.setOnClickListener {
            refreshLoginType(isAccountPwdLogin = true)
        }

        // 全球版（谷歌、脸书）登录
        // 国内版（qq、微博、微信）登录
        binding.llQQ.setOnClickListener {
            // The click event is tracked even when preLogin only shows the agreement dialog and
            // the user declines it. The Google and Facebook clicks are not tracked here.
            preLogin(QqLoginClickHandler(this))
            EventTracker.trackEvent(EventConstants.THIRD_PARTY_LOGIN_CLICK, EventProperties(thirdPartyLoginsType = "QQ"))
        }
        binding.llWeibo.setOnClickListener {
            preLogin(WeiboLoginClickHandler(this))
            EventTracker.trackEvent(EventConstants.THIRD_PARTY_LOGIN_CLICK, EventProperties(thirdPartyLoginsType = "微博"))
        }
        binding.llWeChat.setOnClickListener {
            preLogin(WeChatLoginClickHandler(this))
            EventTracker.trackEvent(EventConstants.THIRD_PARTY_LOGIN_CLICK, EventProperties(thirdPartyLoginsType = "微信"))
        }
        binding.llGoogle.setOnClickListener {
            preLogin(GoogleLoginClickHandler(this))
        }
        binding.llFacebook.setOnClickListener {
            preLogin(FacebookLoginClickHandler(this))
        }

        // strava、TrainingPeaks 登录
        binding.llStrava.setOnClickListener {
            // Strava and TrainingPeaks keep their layout visibility in both builds, because
            // onCreate never changes it.
            preLogin(StravaLoginClickHandler(this))
            EventTracker.trackEvent(EventConstants.THIRD_PARTY_LOGIN_CLICK, EventProperties(thirdPartyLoginsType = "strava"))
        }
        binding.llTP.setOnClickListener {
            preLogin(TrainingPeaksLoginClickHandler(this))
            EventTracker.trackEvent(EventConstants.THIRD_PARTY_LOGIN_CLICK, EventProperties(thirdPartyLoginsType = "TrainingPeak"))
        }

        // 同意《隐私政策》复选框
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            isAgreeToPrivacyPolicy = isChecked
        }
        // The text must contain 《 and then 》. The span covers both marks and the text between
        // them, and the end index gets +1 because setSpan's end is exclusive. For example, in
        // "同意《隐私政策》" the span runs from 2 to 8.
        val spannableString =
            SpannableString(binding.tvAgreeTermsAndPrivacyPolicy.text.toString())
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.policy)
                openWebPage(title, Constants.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf('《'), spannableString.indexOf('》') + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgreeTermsAndPrivacyPolicy.apply {
            // A zero highlight colour means no tint on tap, and LinkMovementMethod is what makes
            // the span clickable.
            highlightColor = 0
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Removes every pending message, so a queued timeout cannot show a toast after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorCount = 0
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Registers this activity as listener on every resume, not only in onCreate.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("onResume time = ${System.currentTimeMillis()}")
        listener = this
    }

    /**
     * The callback always receives true. Without prior agreement it runs only when the user
     * accepts the dialog; dismissing or choosing no runs nothing.
     */
    private fun preLogin(isAgree: (Boolean) -> Unit) {
        if (!isAgreeToPrivacyPolicy) {
            val msg =
                getString(R.string.by_register_you_agree_terms_and_privacy_policy)
            showPromptDialog(msg) {
                isAgreeToPrivacyPolicy = true
                binding.checkbox.isChecked = true
                isAgree(true)
            }
            return
        }
        isAgree(true)
    }

    /**
     * Passes the URL and title to the web screen under the "settings" key, with its action bar
     * turned off.
     */
    internal fun openWebPage(title: String, url: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.isNoActionBar = true

        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", settings)
        startActivity(intent)
    }

    /**
     * 重置邮箱输入框状态
     *
     * @param errorMsg 输入错误时显示的文字
     */
    internal fun refreshEmailInputStatus(isError: Boolean, errorMsg: String = "") {
        // The error style turns the container, icon, text and clear button red and shows the
        // message; the normal style reverses this and blanks the message.
        if (isError) {
            binding.rlGlobalEmail.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.ivEmail.setImageResource(R.mipmap.icon_email_error)
            binding.etEmail.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.etEmail.refreshClearViewRed()

            binding.tvEmailError.run {
                visibility = View.VISIBLE
                text = errorMsg
            }
        } else {
            binding.rlGlobalEmail.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.ivEmail.setImageResource(R.drawable.bg_icon_email)
            binding.etEmail.setTextColor(resources.getColor(R.color.color_242328))

            binding.tvEmailError.run {
                visibility = View.GONE
                text = ""
            }
        }

    }

    /**
     * 刷新登录状态
     *
     * @param isAccountPwdLogin 账号密码登录状态
     */
    private fun refreshLoginType(isAccountPwdLogin: Boolean) {
        // Only the mode flag and the visibility of the forms and links change here; typed text and
        // counters are kept.
        this.isAccountPwdLogin = isAccountPwdLogin
        LogUtils.d("refreshLoginType = $isAccountPwdLogin")
        if (isAccountPwdLogin) {
            binding.llAccountPassword.visibility = View.VISIBLE
            binding.llCaptcha.visibility = View.GONE
            binding.rlForgetPwd.visibility = View.VISIBLE
            binding.tvAccountPwdLogin.visibility = View.GONE
        } else {
            binding.llAccountPassword.visibility = View.GONE
            binding.llCaptcha.visibility = View.VISIBLE
            binding.rlForgetPwd.visibility = View.GONE
            binding.tvAccountPwdLogin.visibility = View.VISIBLE
        }
        // Needed because the two modes use different length rules.
        setLoginButtonEnabled()
    }

    /**
     * 重置输入框状态
     *
     * @param errorMsg 输入错误时显示的文字
     */
    internal fun refreshPasswordInputStatus(isError: Boolean, errorMsg: String = "") {
        // runOnUiThread lets callers on other threads use this; on the UI thread it runs at once.
        runOnUiThread {
            if (isError) {
                binding.rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                binding.ivPassword.setImageResource(R.mipmap.icon_password_error)
                binding.etPassword.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.etPassword.refreshClearViewRed()
                binding.tvPwdError.run {
                    visibility = View.VISIBLE
                    text = errorMsg
                }
                // Picks the red eye icon that matches the current visibility state, so the icon
                // and the text mode stay in agreement.
                binding.ivPasswordVisibility.setImageResource(if (isOpenEye) R.mipmap.icon_password_visible_error else R.mipmap.icon_password_invisible_error)
            } else {
                binding.rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
                binding.ivPassword.setImageResource(R.drawable.bg_icon_password)
                binding.etPassword.setTextColor(resources.getColor(R.color.color_242328))
                binding.tvPwdError.run {
                    visibility = View.GONE
                    text = ""
                }
                binding.ivPasswordVisibility.setImageResource(if (isOpenEye) R.drawable.bg_icon_password_visible else R.drawable.bg_icon_password_invisible)
            }
        }
    }

    /**
     * 重置手机号输入框状态
     *
     * @param errorMsg 输入错误时显示的文字
     */
    internal fun refreshTelInputStatus(isError: Boolean, errorMsg: String = "") {
        if (isError) {
            binding.rlTel.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.ivTel.setImageResource(R.mipmap.icon_tel_error)
            binding.etTel.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.etTel.refreshClearViewRed()

            binding.tvTelError.run {
                visibility = View.VISIBLE
                text = errorMsg
            }
        } else {
            binding.rlTel.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.ivTel.setImageResource(R.drawable.bg_icon_tel)
            binding.etTel.setTextColor(resources.getColor(R.color.color_242328))

            binding.tvTelError.run {
                visibility = View.GONE
                text = ""
            }
        }
    }

    /**
     * 重置验证码输入框状态
     *
     * @param errorMsg 输入错误时显示的文字
     */
    internal fun refreshVCodeInputStatus(isError: Boolean, errorMsg: String = "") {
        // lifecycleScope runs on the main thread, and the update is dropped if the activity is
        // already destroyed.
        lifecycleScope.launch {
            if (isError) {
                binding.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                binding.ivCaptcha.setImageResource(R.mipmap.icon_captcha_error)
                binding.etCaptcha.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.etCaptcha.refreshClearViewRed()

                binding.tvCaptchaError.run {
                    visibility = View.VISIBLE
                    text = errorMsg
                }
            } else {
                binding.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container)
                binding.ivCaptcha.setImageResource(R.drawable.bg_icon_captcha)
                binding.etCaptcha.setTextColor(resources.getColor(R.color.color_242328))

                binding.tvCaptchaError.run {
                    visibility = View.GONE
                    text = ""
                }
            }
        }
    }

    // EChat 用户信息设置
    internal fun setEChatUserInfo() {
        // Runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            CommonUtils.setEChatUserInfo(this@LoginActivity)
        }
    }

    /** 设置获取验证码按钮是否可点击 */
    private fun setGetVerificationCodeButtonEnabled() {
        // Enabled only at exactly 11 characters; 10 or 12 disables it.
        binding.btnGetVC.isEnabled = telLength == 11
    }

    /**
     * 设置登录按钮是否可点击
     */
    private fun setLoginButtonEnabled() {
        binding.btnLogin.isEnabled = if (isAccountPwdLogin) {
            emailLength >= 5 && passwordLength >= 6
        } else {
            telLength == 11 && captchaLength == 6
        }
    }

    // 调整标题栏上下布局距离（使状态栏和标题栏具有沉浸式的状态）
    private fun setTitleBarTopMargin() {
        // The title bar's parent must be a RelativeLayout or this cast throws; the top margin is
        // set to the status bar height so the bar sits below it.
        val layoutParams = binding.include1.rlTitleBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        binding.include1.rlTitleBar.layoutParams = layoutParams
    }

    /**
     * The dialog can be cancelled. "Agree" dismisses it and then calls onConfirm; "No" and
     * cancelling only dismiss it.
     */
    private fun showPromptDialog(message: String, onConfirm: (() -> Unit)? = null) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_prompt)
            .cancelable(true)

        val tvContent = dialog.getCustomView().findViewById<TextView>(R.id.tvContent)
        val tvYes = dialog.getCustomView().findViewById<TextView>(R.id.tvYes)
        val tvNo = dialog.getCustomView().findViewById<TextView>(R.id.tvNo)

        val spannableString = SpannableString(message)
        // Uses the same 《 … 》 span rule as onCreate, so the message must contain both marks.
        val clickableSpan = PolicyLinkSpan(dialog.getCustomView(), this)
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf('《'), spannableString.indexOf('》') + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.run {
            highlightColor = 0
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }

        tvYes?.run {
            text = getString(R.string.agree)
            setOnClickListener {
                dialog.dismiss()
                onConfirm?.invoke()
            }
        }

        tvNo?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    // 服务器访问超时
    internal fun startTimeOut() {
        // Removes all pending messages first, so each call restarts a single 15000 ms window
        // instead of stacking timeouts.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({
            // Acts only if the loading dialog is still up; a request that has already finished
            // leaves nothing to do.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                Toast.makeText(
                    this,
                    R.string.request_time_out_please_try_again,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, 15000L)
    }

    /**
     * Must follow setContentView, because setTitleBarTopMargin reads the binding.
     */
    private fun translucentStatusBar() { // 透明状态栏 / 字体颜色切换为深色
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this@LoginActivity)
        setTitleBarTopMargin()
    }

    // 微信登录
    internal fun weChatLogin() {
        // The success callback passes the authorisation code to completeWeChatLogin in a
        // coroutine. The error callback dismisses the loading dialog and shows a toast.
        loginUtil.wechatLogin(
            this,
            { code ->
                // 使用授权码登录
                lifecycleScope.launch {
                    completeWeChatLogin(code)
                }
            },
            {
                LogUtils.e("onError ---->  登录失败")
                loadingDialog.dismiss()
                showToast("登录失败")

            }
        )
    }

    /**
     * Forwards results to loginUtil only in CN builds; global builds ignore them here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Util.isCN()) {
            loginUtil.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Hands the callback data to onAuthorizedWork in lifecycleScope, so that work stops if the
     * activity is destroyed.
     */
    override fun onAuthorized(
        memberId: String?,
        needBindPhone: Boolean?,
        tempToken: String?
    ) {
        lifecycleScope.launch {
            onAuthorizedWork(memberId, needBindPhone, tempToken)
        }
    }

    // 获取用户信息
    fun getUserInformation() {
        // Uses the same 2000 ms wait as jumpToHomepage when the device service is null.
        lifecycleScope.launch {
            //延迟
            if (MelnevelApp.igpDeviceService == null) {
                delay(2000)
            }
            // 获取用户信息
            val userInformation = loginViewModel.getUserInformation(UserInformationCallback(this@LoginActivity))

            // A null result does nothing here, and the loading dialog stays as it was.
            userInformation?.let{
                LogUtils.i("LoginActivity  获取用户信息成功")
                // Runs the save and navigation on the UI thread. It also stores loginType as the
                // last login type and closes the loading dialog after finish().
                this@LoginActivity.runOnUiThread {
                    // 保存用户信息
                    userIdentity?.apply {
                        setUserId(userInformation.memberId)
                        setUserIdEncrypted(userInformation.strMemberId)
                        setUserInformation(userInformation)
                        setLastLoginType(loginType)
                    }
                    // 跳转
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    startActivity(intent)
                    MelnevelApp.igpDeviceService?.loadDeviceFromLocalFileAndConnectTheDevice()
                    SplashActivity.instance?.finish()
                    finish()
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                }

            }


        }
    }

}
