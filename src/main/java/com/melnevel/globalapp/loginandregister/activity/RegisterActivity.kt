/*
 * Runs the account registration screen. Util.isGlobal() picks either the email field or the phone
 * field as the account, and text listeners record each field's length. The get-code and register
 * buttons are enabled only when those lengths and the agreement checkbox meet fixed thresholds.
 * Focus listeners check the account format when a field loses focus, and the refresh*InputStatus
 * methods switch each field between its normal look and its red error look with a message.
 * Get-code and register both go through RegisterViewModel in lifecycleScope; on success, register
 * stores the returned member data in userIdentity and moves on to the profile step.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityRegisterBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.yc.statusbar.bar.StateAppBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The field listeners, button handlers and text spans are all wired once in onCreate, and the
 * length fields below are the only state the enable checks read.
 */
class RegisterActivity : BaseTitleBarActivity<RegisterViewModel>() {
    companion object {
        /**
         * Intent extra key read in onCreate; when true, the login link only finishes this screen
         * instead of also starting LoginActivity.
         */
        const val IS_JUMP_FROM_LOGIN_PAGE = "is_jump_from_login_page"
    }

    private lateinit var binding: ActivityRegisterBinding
    /**
     * Lengths as reported by each field's text-change listener;
     * setGetVerificationCodeButtonEnabled and setRegisterButtonEnabled read only these, never the
     * field text.
     */
    private var phoneNumLength = 0
    private var emailLength = 0
    private var verificationCodeLength = 0
    private var passwordLength = 0
    private var confirmPasswordLength = 0
    /**
     * Visibility state of the password and confirm-password eye toggles; the refresh methods read
     * these so the eye icon keeps matching the toggle while switching between error and normal
     * icons.
     */
    private var isOpenEye = false
    private var isConfirmPwdOpenEye = false
    lateinit var registerViewModel: RegisterViewModel
    var userIdentity: UserIdentity? = null
    /**
     * Set from the intent extra in onCreate and read only by the login link's click handler.
     */
    private var isJumpFromLoginPage = false

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun initViewModel(): RegisterViewModel {
        // Scoped to this activity through ViewModelProvider, so the instance is shared for the
        // activity's lifetime.
        return ViewModelProvider(this)[RegisterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any views are built, because the login span handler later depends on it.
        isJumpFromLoginPage = intent.getBooleanExtra(IS_JUMP_FROM_LOGIN_PAGE, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        initTitle(binding.include1.include2, null, getString(R.string.register_account), null, null, null, 1)
        binding.include1.include2.rlTitleBar.setBackgroundColor(resources.getColor(R.color.transparent))
        // Makes the status bar translucent and then pushes the title bar down by the status bar
        // height, so the transparent title bar does not sit under it.
        translucentStatusBar()
        // Keeps the base class's viewModel in a typed field that the get-code and register
        // handlers below use.
        registerViewModel = viewModel
        userIdentity = UserIdentity()
        // Starts a background fetch of area data and does not wait for it; registration does not
        // depend on its result.
        getAllArea()
        if (Util.isGlobal()) {
            //海外版，显示输入邮箱的输入框，隐藏中国版电话输入框
            binding.include1.rlGlobalEmail.visibility = View.VISIBLE
            binding.include1.rlCnPhone.visibility = View.GONE
        } else {
            //中国版，隐藏输入邮箱的输入框，显示中国版电话输入框
            binding.include1.rlGlobalEmail.visibility = View.GONE
            binding.include1.rlCnPhone.visibility = View.VISIBLE
        }
        binding.include1.etEmail.apply {
            setOnFocusChangeListener { v, hasFocus ->
                binding.include1.rlGlobalEmail.isSelected = hasFocus
                // Format is checked only on blur and only for non-empty text, so an empty field
                // never shows the malformed-email error; regaining focus always clears the error.
                if (!hasFocus) {
                    // 失去焦点
                    val editTextStr = this.text.toString()
                    if (editTextStr.isNotEmpty()) {
                        if (!ValidateHelper.isEmail(editTextStr)) {
                            refreshEmailInputStatus(true, context.getString(R.string.email_is_malformed))
                        }
                    }
                } else {
                    refreshEmailInputStatus(false)
                }
            }
            setOnTextChangedListener {
                emailLength = it
                // While the button is counting down its enabled state is left alone, so typing in
                // the email field cannot re-enable it early.
                if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                    setGetVerificationCodeButtonEnabled()
                }
                setRegisterButtonEnabled()
            }
        }
        binding.include1.etPhone.apply {
            setOnFocusChangeListener { v, hasFocus ->
                binding.include1.rlCnPhone.isSelected = hasFocus
                // Same blur/focus rule as the email field, using the mobile-number check and the
                // phone error row.
                if (!hasFocus) {
                    // 失去焦点
                    val editTextStr = this.text.toString()
                    if (editTextStr.isNotEmpty()) {
                        if (!ValidateHelper.isMobileNO(editTextStr)) {
                            refreshTelInputStatus(true, context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
                        }
                    }
                } else {
                    refreshTelInputStatus(false)
                }
                LogUtils.d("手机号码输入框是否获取焦点：$hasFocus")
            }

            setOnTextChangedListener {
                phoneNumLength = it
                // Example: in the phone build, 10 characters keep the get-code button disabled;
                // the 11th enables it unless a countdown is running.
                if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                    setGetVerificationCodeButtonEnabled()
                }
                setRegisterButtonEnabled()
            }
        }
        binding.include1.etVerificationCode.apply {
            setOnFocusChangeListener { v, hasFocus ->
                binding.include1.llVerificationCode.isSelected = hasFocus
                // The code field has no format check on blur; focusing it only clears an error set
                // earlier by a failed register call.
                if (hasFocus) {
                    refreshVCodeInputStatus(false)
                }
            }
            setOnTextChangedListener {
                verificationCodeLength = it
                setRegisterButtonEnabled()
                // Clearing the field to empty also hides a stale code error, so the user starts
                // again from the normal look.
                if (it == 0) {
                    if (binding.include1.tvVCodeError.visibility == View.VISIBLE) {
                        refreshVCodeInputStatus(false)
                    }
                }
            }
        }
        binding.include1.etPassword.apply {
            // The password field resets its error only when emptied; its focus change just toggles
            // the selected state of its container.
            setOnFocusChangeListener { v, hasFocus ->
                binding.include1.rlPassword.isSelected = hasFocus
            }
            setOnTextChangedListener {
                passwordLength = it
                setRegisterButtonEnabled()
                if (it == 0) {
                    if (binding.include1.tvPwdError.visibility == View.VISIBLE) {
                        refreshPasswordInputStatus(false)
                    }
                }
            }
        }
        binding.include1.etConfirmPassword.apply {
            setOnFocusChangeListener { v, hasFocus ->
                binding.include1.rlConfirmPassword.isSelected = hasFocus
                if (hasFocus) {
                    refreshConfirmPwdInputStatus(false)
                }
            }
            setOnTextChangedListener {
                confirmPasswordLength = it
                setRegisterButtonEnabled()
                if (it == 0) {
                    if (binding.include1.tvConfirmPwdError.visibility == View.VISIBLE) {
                        refreshConfirmPwdInputStatus(false)
                    }
                }
            }
        }
        binding.include1.btnGetVerificationCode.setOnClickListener {
            // Clearing focus first fires the blur checks above, so a malformed account is marked
            // before the request is sent.
            clearAllEditTextFocus(binding.root)
            //海外版，用输入邮箱的输入框内容，中国版用输入电话的输入框内容
            val etView = if (Util.isGlobal()) binding.include1.etEmail else binding.include1.etPhone
            val account = etView.text.toString()
            lifecycleScope.launch {
                // The error callback puts the server message under whichever account field is
                // active. A null result does nothing further, and only true shows the sent toast
                // and starts the button's counter.
                val isSucc = registerViewModel.getVerificationCode(account) { message ->
                    if (Util.isGlobal()) {
                        //海外版用邮箱验证码
                        refreshEmailInputStatus(true, message)
                    } else {
                        refreshTelInputStatus(true, message)
                    }
                }
                isSucc?.let {
                    withContext(Dispatchers.Main) {
                        if (it) {
                            binding.include1.btnGetVerificationCode.context.getString(R.string.verification_code_sent).toast()
                            binding.include1.btnGetVerificationCode.startCounter()
                        }
                    }
                }
            }
        }

        binding.include1.ivPasswordVisibility.setOnClickListener {
            if (isOpenEye) {
                isOpenEye = false
                // Switching back to hidden mode picks the red or normal closed-eye icon depending
                // on whether the password error row is showing.
                binding.include1.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                if (binding.include1.tvPwdError.visibility == View.VISIBLE) {
                    binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                } else {
                    binding.include1.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            } else {
                isOpenEye = true
                binding.include1.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                if (binding.include1.tvPwdError.visibility == View.VISIBLE) {
                    binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    binding.include1.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                }
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // changed; text is assumed non-null here.
            binding.include1.etPassword.setSelection(binding.include1.etPassword.text!!.length)
        }
        binding.include1.ivConfirmPasswordVisibility.setOnClickListener {
            // Mirrors the password toggle, but uses isConfirmPwdOpenEye and the confirm-password
            // error row.
            if (isConfirmPwdOpenEye) {
                isConfirmPwdOpenEye = false
                binding.include1.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                if (binding.include1.tvConfirmPwdError.visibility == View.VISIBLE) {
                    binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                } else {
                    binding.include1.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            } else {
                isConfirmPwdOpenEye = true
                binding.include1.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                if (binding.include1.tvConfirmPwdError.visibility == View.VISIBLE) {
                    binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    binding.include1.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                }
            }
            binding.include1.etConfirmPassword.setSelection(binding.include1.etConfirmPassword.text!!.length)
        }
        binding.btnRegister.setOnClickListener {
            // Clearing focus first runs the account blur check; it does not stop the request that
            // follows.
            clearAllEditTextFocus(binding.root)
            val userPwd = binding.include1.etPassword.text.toString()
            // The mismatch check runs before any network call; on mismatch only the confirm field
            // is marked and the handler returns.
            if (userPwd != binding.include1.etConfirmPassword.text.toString()) {
                refreshConfirmPwdInputStatus(true, getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent))
                return@setOnClickListener
            }
            //海外版，用输入邮箱的输入框内容
            val userName =
                if (Util.isGlobal()) binding.include1.etEmail else binding.include1.etPhone
            val userNameStr = userName.text.toString()
            val code = binding.include1.etVerificationCode.text.toString() // 输入的验证码
            lifecycleScope.launch {
                // The failure callback maps code 4006 to a red verification-code field with the
                // message; -1 and every other code just toast the message.
                registerViewModel.register(userNameStr, userPwd, code) {
                    when (it.code) {
                        4006 -> {
                            refreshVCodeInputStatus(true, it.message)
                        }

                        -1 -> {
                            it.message.toast()
                        }

                        else -> {
                            it.message.toast()
                        }
                    }
                }?.let {
                    // Runs only when register returns a non-null result; memberId, strMemberId and
                    // the whole result are copied into this screen's UserIdentity.
                    userIdentity?.userId = it.memberId
                    userIdentity?.userIdEncrypted = it.strMemberId
                    userIdentity?.userInformation = it
                    LogUtils.d("注册成功-- 进入新用户信息填写")
                    PerfectPersonalInfoStep1Activity.start(this@RegisterActivity)
                    // Closes the splash screen if its instance is still held, then this screen, so
                    // back navigation does not return to either after registering.
                    SplashActivity.instance?.finish()
                    finish()
                }
            }

        }
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            setRegisterButtonEnabled()
        }
        val privacyPolicyStr = binding.tvAgreeTermsAndPrivacyPolicy.text.toString()
        val ssb = SpannableString(privacyPolicyStr)
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the policy page in a web view titled with the policy string, using the URL
                // constant.
                openWebPage(getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }
        }

        // The span runs from 《 through 》 inclusive; the +1 is needed because the end index is
        // exclusive. Example: in "同意《隐私政策》" the span covers indices 2 to 8 (end 8), the whole
        // bracketed title. The text must contain both brackets, or setSpan gets an invalid range.
        ssb.setSpan(
            privacyPolicyClickableSpan,
            privacyPolicyStr.indexOf('《'),
            privacyPolicyStr.indexOf('》') + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(binding.tvAgreeTermsAndPrivacyPolicy) {
            // A transparent highlight removes the tap flash of LinkMovementMethod, which has to be
            // set for the span to receive clicks.
            highlightColor = resources.getColor(android.R.color.transparent)
            text = ssb
            movementMethod = LinkMovementMethod.getInstance()
        }
        val resendStr = binding.tvLogin.text.toString()
        val loginText = SpannableString(resendStr)
        val toLogin = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opened from login, finishing alone returns to the existing login screen;
                // otherwise a new LoginActivity is started first.
                if (!isJumpFromLoginPage) {
                    startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
                }
                finish()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.drawable.bg_common_red_textview)//设置文本颜色
                // 去掉下划线
                ds.isUnderlineText = false

            }
        }
        // The link starts two characters after the first '?', skipping the mark and one space, and
        // ends at the text end. Example: "Have an account? Log in" has '?' at 15, so the span
        // covers 17 to 23, "Log in". With no '?' the start becomes 1.
        loginText.setSpan(
            toLogin,
            resendStr.indexOf('?') + 2,
            binding.tvLogin.text.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(binding.tvLogin) {
            highlightColor = resources.getColor(android.R.color.transparent)
            text = loginText
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The title-bar back button always just finishes, whatever isJumpFromLoginPage holds.
     */
    override fun backClick() {
        finish()
    }

    /**
     * Walks the view tree depth first: ClearableEditText children are cleared directly, other
     * ViewGroups are searched recursively, and any other leaf view is skipped. Used before both
     * requests so the blur listeners fire.
     */
    private fun clearAllEditTextFocus(rootView: View) {
        rootView.clearFocus() // 先清除当前View的焦点
        // 如果当前View是ViewGroup，递归处理它的子View
        if (rootView is ViewGroup) {
            val viewGroup = rootView
            for (i in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                // 如果是EditText，清除它的焦点
                if (childView is ClearableEditText) {
                    childView.clearFocus()
                } else if (childView is ViewGroup) {
                    // 递归处理嵌套的ViewGroup
                    clearAllEditTextFocus(childView)
                }
            }
        }
    }

    private fun getAllArea() {
        // A failed response is ignored and an exception is only printed, so a network error never
        // reaches the user here; a successful body with no data stores null.
        lifecycleScope.launch {
            try {
                val resp = NewApiService.getInstance().getAllArea()
                if (resp.isSuccessful) {
                    CacheManager.getInstance().setProvinceBeanList(resp.body()?.data)
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }


        }
    }

    /**
     * Error mode sets the red container, icon, text colour, clear button and message; normal mode
     * undoes each of them and empties the message. In both branches the eye icon follows
     * isConfirmPwdOpenEye.
     */
    private fun refreshConfirmPwdInputStatus(isError: Boolean, errorMsg: String = "") {
        if (isError) {
            binding.include1.rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.include1.ivConfirmPassword.setImageResource(R.mipmap.icon_password_error)
            binding.include1.etConfirmPassword.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.include1.etConfirmPassword.refreshClearViewRed()
            binding.include1.tvConfirmPwdError.visibility = View.VISIBLE
            binding.include1.tvConfirmPwdError.text = errorMsg
            if (isConfirmPwdOpenEye) {
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
            } else {
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
            }
        } else {
            binding.include1.rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.include1.ivConfirmPassword.setImageResource(R.drawable.bg_icon_password)
            binding.include1.etConfirmPassword.setTextColor(resources.getColor(R.color.color_242328))
            binding.include1.tvConfirmPwdError.visibility = View.GONE
            binding.include1.tvConfirmPwdError.text = ""
            if (isConfirmPwdOpenEye) {
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
            } else {
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
            }
        }
    }

    //输入邮箱，让邮箱输入框变红
    internal fun refreshEmailInputStatus(isError: Boolean, errorMsg: String = "") {
        // Called with true on a malformed email on blur or on a get-code failure, and with false
        // whenever the email field gains focus.
        if (isError) {
            binding.include1.rlGlobalEmail.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.include1.ivEmail.setImageResource(R.mipmap.icon_email_error)
            binding.include1.etEmail.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.include1.etEmail.refreshClearViewRed()
            binding.include1.tvEmailError.visibility = View.VISIBLE
            binding.include1.tvEmailError.text = errorMsg
        } else {
            binding.include1.rlGlobalEmail.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.include1.ivEmail.setImageResource(R.drawable.bg_icon_email)
            binding.include1.etEmail.setTextColor(resources.getColor(R.color.color_242328))
            binding.include1.tvEmailError.visibility = View.GONE
            binding.include1.tvEmailError.text = ""
        }
    }

    /**
     * Same pattern as the confirm-password refresh, keyed on isOpenEye; in this file it is only
     * called with false, when the password field is emptied.
     */
    private fun refreshPasswordInputStatus(isError: Boolean, errorMsg: String = "") {
        if (isError) {
            binding.include1.rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.include1.ivPassword.setImageResource(R.mipmap.icon_password_error)
            binding.include1.etPassword.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.include1.etPassword.refreshClearViewRed()
            binding.include1.tvPwdError.visibility = View.VISIBLE
            binding.include1.tvPwdError.text = errorMsg
            if (isOpenEye) {
                binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
            } else {
                binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
            }
        } else {
            binding.include1.rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.include1.ivPassword.setImageResource(R.drawable.bg_icon_password)
            binding.include1.etPassword.setTextColor(resources.getColor(R.color.color_242328))
            binding.include1.tvPwdError.visibility = View.GONE
            binding.include1.tvPwdError.text = ""
            if (isOpenEye) {
                binding.include1.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
            } else {
                binding.include1.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
            }
        }
    }

    // 验证码输入错误的处理
    internal fun refreshVCodeInputStatus(isError: Boolean, errorMsg: String = "") {
        // Set to error by register code 4006; cleared when the code field gains focus or is
        // emptied.
        if (isError) {
            binding.include1.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.include1.ivCode.setImageResource(R.mipmap.icon_captcha_error)
            binding.include1.etVerificationCode.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.include1.etVerificationCode.refreshClearViewRed()
            binding.include1.tvVCodeError.visibility = View.VISIBLE
            binding.include1.tvVCodeError.text = errorMsg
        } else {
            binding.include1.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.include1.ivCode.setImageResource(R.drawable.bg_icon_captcha)
            binding.include1.etVerificationCode.setTextColor(resources.getColor(R.color.color_242328))
            binding.include1.tvVCodeError.visibility = View.GONE
            binding.include1.tvVCodeError.text = ""
        }
    }

    /**
     * Phone counterpart of refreshEmailInputStatus, used for blur format errors and get-code
     * failures in the phone build.
     */
    internal fun refreshTelInputStatus(isError: Boolean, errorMsg: String = "") {
        if (isError) {
            binding.include1.rlCnPhone.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.include1.ivTel.setImageResource(R.mipmap.icon_tel_error)
            binding.include1.etPhone.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.include1.etPhone.refreshClearViewRed()
            binding.include1.tvTelError.visibility = View.VISIBLE
            binding.include1.tvTelError.text = errorMsg
        } else {
            binding.include1.rlCnPhone.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.include1.ivTel.setImageResource(R.drawable.bg_icon_tel)
            binding.include1.etPhone.setTextColor(resources.getColor(R.color.color_242328))
            binding.include1.tvTelError.visibility = View.GONE
            binding.include1.tvTelError.text = ""
        }
    }


    private fun setGetVerificationCodeButtonEnabled() {
        // Global build: any non-empty email enables the button, and the format is checked only on
        // blur. Phone build: exactly 11 characters are required, so 12 disables it again.
        binding.include1.btnGetVerificationCode.isEnabled = if (Util.isGlobal()) {
            emailLength > 0
        } else {
            phoneNumLength == 11
        }
    }

    private fun setRegisterButtonEnabled() {
        binding.btnRegister.isEnabled = if (Util.isGlobal()) {
            // All five conditions must hold. Example: email of 9 characters, code 6, password 8,
            // confirm 6 and the box ticked enables the button; a 5-character password or a 7-digit
            // code leaves it disabled.
            emailLength > 0 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
        } else {
            phoneNumLength == 11 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 设置标题栏顶部外边距
     */
    private fun setTitleBarTopMargin() {
        // Assumes the title bar's parent is a LinearLayout; with any other parent this cast
        // throws.
        val titleBarParams = binding.include1.include2.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        // 设置顶部外边距
        titleBarParams.topMargin = BarUtils.getStatusBarHeight()
        // 应用布局参数
        binding.include1.include2.rlTitleBar.setLayoutParams(titleBarParams)
    }

    private fun showToast(msg: String) {
        // Posts to the UI thread, so it may be called from any thread.
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun translucentStatusBar() {
        // Runs in this order so the margin is applied after the status bar becomes translucent and
        // the layout extends under it.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        setTitleBarTopMargin()
    }
}
