/*
 * Runs the phone-binding screen: the user enters a phone number, a verification code and a
 * password twice, then the bind request is launched. onCreate wires focus and text listeners that
 * copy each field's length into the four length fields, and the two set…Enabled methods read those
 * lengths to enable the buttons. The refresh…InputStatus methods switch a field between error and
 * normal styling; the two password variants also read isOpenEye or isConfirmPwdOpenEye so the eye
 * icon keeps matching. After a successful bind, bindSuccess exchanges the temp token, loads the
 * user profile and routes to either the profile setup screen or the main screen. The back arrow is
 * hidden and the back key is swallowed.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.BindAccountResponseBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityBindPhoneNumberBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.dialog.SelectAccountDialog
import com.melnevel.globalapp.loginandregister.LoginHelper
import com.melnevel.globalapp.main.MainActivity
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

/**
 * initViewModel below supplies the BindPhoneNumberViewModel instance through ViewModelProvider, so
 * it is scoped to this activity.
 */
class BindPhoneNumberActivity : BaseTitleBarActivity<BindPhoneNumberViewModel>() {
    /** 是否点击密码可视状态 */
    private var isOpenEye: Boolean = false

    /** 是否点击确认密码可视状态 */
    private var isConfirmPwdOpenEye: Boolean = false

    /** 数据绑定 */
    private lateinit var binding: ActivityBindPhoneNumberBinding

    /**
     * Assigned from the base class's viewModel in onCreate. Because it is lateinit, reading it
     * before onCreate runs throws UninitializedPropertyAccessException. bindSuccess and
     * getUserInformationSaveToLocal depend on it.
     */
    lateinit var bindPhoneNumberViewModel: BindPhoneNumberViewModel

    /** 三方登录的临时token */
    val mThreePartyLoginTempToken by lazy { intent.getStringExtra(EXTRA_TEMP_TOKEN) }

    /**
     * These counts are updated by the text-changed listeners. The enable checks compare against
     * them instead of re-reading the EditTexts.
     */
    private var phoneNumLength = 0
    private var verificationCodeLength = 0
    private var passwordLength = 0
    private var confirmPasswordLength = 0

    companion object {
        /**
         * start writes this extra and mThreePartyLoginTempToken reads it, so both sides must use
         * this one key.
         */
        private const val EXTRA_TEMP_TOKEN = "extra_temp_token"

        /**
         * A null tempToken is still put as the extra, so mThreePartyLoginTempToken reads back null
         * in that case.
         */
        fun start(
            activity: Activity,
            tempToken: String? = null
        ) {
            val intent = Intent(activity, BindPhoneNumberActivity::class.java)
            intent.putExtra(EXTRA_TEMP_TOKEN, tempToken)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initTitle, the title bar tweaks and translucentStatusBar
        // run, because all of them reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_number)
        initTitle(binding.include1.include2, titleStr = "绑定手机号")
        binding.include1.include2.rlTitleBar.setBackgroundColor(getColorResId(R.color.transparent))
        // Hiding the back arrow goes together with backClick and onKeyDown: neither the title bar
        // nor the back key closes this screen.
        binding.include1.include2.llBack.visibility = View.GONE
        binding.include1.include2.tvTitle.gravity = Gravity.CENTER
        // Must follow setContentView. Besides making the status bar translucent, it pushes the
        // title bar down by the status bar height.
        translucentStatusBar()
        bindPhoneNumberViewModel = viewModel

        binding.include1.apply {
            // Only the phone block of the shared input layout is used here; the email block is
            // hidden.
            rlGlobalEmail.visibility = View.GONE
            rlCnPhone.visibility = View.VISIBLE

            // The phone number is validated only when focus leaves the field, and any error is
            // cleared as soon as focus returns. For example, typing "123" and tapping elsewhere
            // shows the error, and tapping back into the field removes it.
            etPhone.setOnFocusChangeListener { _, hasFocus ->
                rlCnPhone.isSelected = hasFocus
                if (!hasFocus) {
                    // 失去焦点后，校验手机号是否有效
                    if (!ValidateHelper.isMobileNO(etPhone.text.toString())) {
                        refreshTelInputStatus(
                            true,
                            etPhone.context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter)
                        )
                    }
                } else {
                    refreshTelInputStatus(false)
                }
            }
            etPhone.setOnTextChangedListener { length ->
                phoneNumLength = length
                // While the countdown is running, the button is left alone, so editing the number
                // cannot re-enable it before the countdown ends.
                if (!btnGetVerificationCode.isInCountdown) {
                    setGetVerificationCodeButtonEnabled()
                }
                setSubmitButtonEnabled()
            }
            // Unlike the phone field, nothing is validated here on losing focus. Gaining focus
            // only clears a previous error.
            etVerificationCode.setOnFocusChangeListener { _, hasFocus ->
                llVerificationCode.isSelected = hasFocus
                if (hasFocus) {
                    refreshVCodeInputStatus(false)
                }
            }
            etVerificationCode.setOnTextChangedListener { length ->
                verificationCodeLength = length
                setSubmitButtonEnabled()
                // Emptying the field removes any shown error, so the user starts over from a
                // neutral state.
                if (length == 0) {
                    if (tvVCodeError.isVisible) {
                        refreshVCodeInputStatus(false)
                    }
                }
            }
            etPassword.setOnFocusChangeListener { _, hasFocus ->
                rlPassword.isSelected = hasFocus
            }
            // This works like the code field: the length feeds the submit check, and clearing the
            // text clears the password error.
            etPassword.setOnTextChangedListener { length ->
                passwordLength = length
                setSubmitButtonEnabled()
                if (length == 0) {
                    if (tvPwdError.isVisible) {
                        refreshPasswordInputStatus(false)
                    }
                }
            }
            etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
                rlConfirmPassword.isSelected = hasFocus
            }
            // The confirmation length also feeds setSubmitButtonEnabled. Whether it matches the
            // password is checked only on submit.
            etConfirmPassword.setOnTextChangedListener { length ->
                confirmPasswordLength = length
                setSubmitButtonEnabled()
                if (length == 0) {
                    if (tvConfirmPwdError.isVisible) {
                        refreshConfirmPwdInputStatus(false)
                    }
                }
            }

            // 获取验证码
            btnGetVerificationCode.setOnClickListener {
                val phoneNo = etPhone.text.toString()
                // The button is already enabled only at 11 characters. This check also rejects
                // 11-character input that ValidateHelper does not accept, and it returns silently.
                if (!ValidateHelper.isMobileNO(phoneNo)) {
                    return@setOnClickListener
                }
                // lifecycleScope ties the suspending call to this activity, so it is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch {
                    sendVerificationCode(phoneNo, binding.include1.btnGetVerificationCode)
                }
            }

            // 设置密码可视化
            ivPasswordVisibility.setOnClickListener {
                // Each tap flips isOpenEye and the transformation method. The icon comes from a
                // set of four: visible or hidden, each in an error or a normal variant depending
                // on tvPwdError. refreshPasswordInputStatus picks from the same four, so the two
                // places must stay in agreement.
                if (isOpenEye) {
                    isOpenEye = false
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (tvPwdError.isVisible) {
                        ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                    } else {
                        ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                    }
                } else {
                    isOpenEye = true
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    if (tvPwdError.isVisible) {
                        ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                    } else {
                        ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                    }
                }
                // 使光标在EditText文字末尾
                etPassword.setSelection(etPassword.text!!.length)
            }
            // This mirrors the password toggle, but for the confirmation field, using
            // isConfirmPwdOpenEye and tvConfirmPwdError.
            ivConfirmPasswordVisibility.setOnClickListener {
                if (isConfirmPwdOpenEye) {
                    isConfirmPwdOpenEye = false
                    etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (tvConfirmPwdError.isVisible) {
                        ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                    } else {
                        ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                    }
                } else {
                    isConfirmPwdOpenEye = true
                    etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    if (tvConfirmPwdError.isVisible) {
                        ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                    } else {
                        ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                    }
                }
                // 使光标在EditText文字末尾
                etConfirmPassword.setSelection(etConfirmPassword.text!!.length)
            }

            // 提交
            binding.btnSubmit.setOnClickListener {
                // If the terms are not accepted, the prompt dialog can tick the checkbox, but the
                // user must tap submit again.
                if (!binding.checkbox.isChecked) {
                    // 未勾选同意用户协议与条款
                    showPromptDialog()
                    return@setOnClickListener
                }
                val password = etPassword.text.toString()
                val confirmPassword = etConfirmPassword.text.toString()
                // Lengths were already enforced by setSubmitButtonEnabled; only equality is
                // checked here. A mismatch marks the confirmation field and stops before any
                // request.
                if (password != confirmPassword) {
                    val errorHint = getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)
                    refreshConfirmPwdInputStatus(true, errorHint)
                    return@setOnClickListener
                }

                val phoneNo = etPhone.text.toString()
                val verificationCode = etVerificationCode.text.toString()

                // The request runs in lifecycleScope, like the code request above.
                lifecycleScope.launch {
                    requestBindPhoneNumber(phoneNo, verificationCode, password)
                }
            }

            // 用户协议与条款
            val tvBtnPrivacyTxt = binding.tvAgreeTermsAndPrivacyPolicy.text.toString()
            val spUserAgreementAndTerms = SpannableString(tvBtnPrivacyTxt)
            val privacyPolicyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val title = getString(R.string.privacy_policy)
                    openWebPage(title, Constants.PRIVACY_POLICY_URL)
                }

                // This removes the default link underline and overrides the link text colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColorResId(R.drawable.bg_common_red_textview)
                    ds.isUnderlineText = false
                }
            }
            // The clickable range runs from the first '《' up to and including the first '》'. For
            // example, with '《' at index 5 and '》' at index 10, the span covers 5 until 11
            // exclusive. The string must contain both brackets; otherwise indexOf gives -1 and
            // setSpan throws.
            spUserAgreementAndTerms.setSpan(
                privacyPolicyClickableSpan,
                tvBtnPrivacyTxt.indexOf('《'),
                tvBtnPrivacyTxt.indexOf('》') + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvAgreeTermsAndPrivacyPolicy.apply {
                // A transparent highlight hides the press flash. LinkMovementMethod is what lets
                // the ClickableSpan receive taps at all.
                highlightColor = Color.TRANSPARENT
                text = spUserAgreementAndTerms
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun backClick() {
        // The body only logs, so back navigation does nothing on this screen.
        LogUtils.e("禁止返回")
    }

    /**
     * 绑定成功后通过登录获取用户信息
     */
    suspend fun bindSuccess(bean: BindAccountResponseBean) {
        // 登陆系统
        bean.tempToken?.let {
            // When the response carries a tempToken, it is exchanged first. If that fails, the
            // loading flag is reset and the method returns without navigating. Without a
            // tempToken, this step is skipped.
            val loginHelper = LoginHelper()
            val success = loginHelper.getOAuthTokenByTempToken(it)
            if (!success) {
                bindPhoneNumberViewModel.isRequesting.postValue(false)
                return
            }
        }

        // 获取用户信息
        val success = getUserInformationSaveToLocal()
        // The loading flag is cleared before the success check, so the loading state ends on both
        // outcomes. postValue is used so this works from any thread.
        bindPhoneNumberViewModel.isRequesting.postValue(false)
        if (!success) return

        // Only an explicit true counts as a new account; null or false both lead to the main
        // screen.
        if (bean.isNewAccount == true) {
            // 新账号，跳转到完善个人信息页面
            PerfectPersonalInfoStep1Activity.start(this)
        } else {
            // 已有账号，跳转到首页
            startActivity(Intent(this@BindPhoneNumberActivity, MainActivity::class.java))
        }

        // Finishing after starting the next screen removes this one from the back stack, so the
        // user cannot return to the binding form.
        finish()
    }

    suspend fun getUserInformationSaveToLocal(): Boolean {
        // This returns true only when the view model yields non-null user information. Failures
        // are passed to the lambda, which shows them as a toast.
        val userInformation = bindPhoneNumberViewModel.getUserInformation {
            it.toast()
        }
        if (userInformation != null) {
            // 保存用户信息
            val ui = UserIdentity()
            ui.userId = userInformation.memberId
            ui.userIdEncrypted = userInformation.strMemberId
            ui.userInformation = userInformation
            LogUtils.d("获取用户信息成功：$userInformation")
            return true
        }
        return false
    }

    /**
     * Error mode applies the error background, icon, text colour and message. Normal mode restores
     * the default styling and blanks the message, which is why errorMsg can default to empty.
     */
    fun refreshTelInputStatus(isError: Boolean, errorMsg: String = "") {
        binding.include1.apply {
            if (isError) {
                rlCnPhone.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                ivTel.setImageResource(R.mipmap.icon_tel_error)
                etPhone.setTextColor(getColorResId(R.color.colorPrimary))
                etPhone.refreshClearViewRed()
                tvTelError.visibility = View.VISIBLE
                tvTelError.text = errorMsg
            } else {
                rlCnPhone.setBackgroundResource(R.drawable.bg_common_edittext_container)
                ivTel.setImageResource(R.drawable.bg_icon_tel)
                etPhone.setTextColor(getColorResId(R.color.color_242328))
                tvTelError.visibility = View.GONE
                tvTelError.text = ""
            }
        }
    }

    /**
     * This has the same two-state styling as the phone field, applied to the verification code
     * row.
     */
    fun refreshVCodeInputStatus(isError: Boolean, errorMsg: String = "") {
        binding.include1.apply {
            if (isError) {
                llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                ivCode.setImageResource(R.mipmap.icon_captcha_error)
                etVerificationCode.setTextColor(getColorResId(R.color.colorPrimary))
                etVerificationCode.refreshClearViewRed()
                tvVCodeError.visibility = View.VISIBLE
                tvVCodeError.text = errorMsg
            } else {
                llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container)
                ivCode.setImageResource(R.drawable.bg_icon_captcha)
                etVerificationCode.setTextColor(getColorResId(R.color.color_242328))
                tvVCodeError.visibility = View.GONE
                tvVCodeError.text = ""
            }
        }
    }

    /**
     * Besides the row styling, this re-picks the eye icon from isOpenEye, so showing or hiding an
     * error never resets the visible or hidden state shown to the user.
     */
    private fun refreshPasswordInputStatus(isError: Boolean, errorMsg: String = "") {
        binding.include1.apply {
            if (isError) {
                rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                ivPassword.setImageResource(R.mipmap.icon_password_error)
                etPassword.setTextColor(getColorResId(R.color.colorPrimary))
                etPassword.refreshClearViewRed()
                tvPwdError.visibility = View.VISIBLE
                tvPwdError.text = errorMsg
                if (isOpenEye) {
                    // 显示明文
                    ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    // 隐藏明文
                    ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                }
            } else {
                rlPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
                ivPassword.setImageResource(R.drawable.bg_icon_password)
                etPassword.setTextColor(getColorResId(R.color.color_242328))
                tvPwdError.visibility = View.GONE
                tvPwdError.text = ""
                if (isOpenEye) {
                    // 显示明文
                    ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                } else {
                    // 隐藏明文
                    ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            }
        }
    }

    /**
     * This is the same logic as refreshPasswordInputStatus, applied to the confirmation row and
     * isConfirmPwdOpenEye.
     */
    private fun refreshConfirmPwdInputStatus(isError: Boolean, errorMsg: String = "") {
        binding.include1.apply {
            if (isError) {
                rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                ivConfirmPassword.setImageResource(R.mipmap.icon_password_error)
                etConfirmPassword.setTextColor(getColorResId(R.color.colorPrimary))
                etConfirmPassword.refreshClearViewRed()
                tvConfirmPwdError.visibility = View.VISIBLE
                tvConfirmPwdError.text = errorMsg
                if (isConfirmPwdOpenEye) {
                    // 显示明文
                    ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    // 隐藏明文
                    ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                }
            } else {
                rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
                ivConfirmPassword.setImageResource(R.drawable.bg_icon_password)
                etConfirmPassword.setTextColor(getColorResId(R.color.color_242328))
                tvConfirmPwdError.visibility = View.GONE
                tvConfirmPwdError.text = ""
                if (isConfirmPwdOpenEye) {
                    // 显示明文
                    ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                } else {
                    // 隐藏明文
                    ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            }
        }
    }

    /**
     * 一个手机/邮箱号可能对应多个主账号
     */
    fun selectMainAccount(
        phoneNum: String,
        code: String,
        password: String,
        members: List<BindAccountResponseBean.Member>
    ) {
        // The dialog receives the member list, and its select callback is given the same list plus
        // the entered phone, code and password.
        val selectAccountDialog = SelectAccountDialog.newInstance(members)
        selectAccountDialog.onClickSelect = SelectMainAccountAction(members, this, phoneNum, code, password)
        selectAccountDialog.show(supportFragmentManager, "SelectAccountDialog")
    }

    private fun getColorResId(@ColorRes colorId: Int): Int {
        // The colour resource is resolved to an ARGB int against this activity's context.
        return ContextCompat.getColor(this, colorId)
    }

    private fun setGetVerificationCodeButtonEnabled() {
        // 手机号长度为11时才可获取验证码
        binding.include1.btnGetVerificationCode.isEnabled = phoneNumLength == 11
    }

    private fun setSubmitButtonEnabled() {
        // For example, phone 11, code 6, password 8 and confirmation 6 enable the button, while a
        // code of 5 or a password of 5 keeps it disabled. Whether the two passwords are equal is
        // checked only on click.
        binding.btnSubmit.isEnabled = phoneNumLength == 11
                && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6
    }

    private fun setTitleBarTopMargin() {
        // The cast assumes the title bar's parent is a LinearLayout; any other parent throws
        // ClassCastException. The top margin equals the status bar height, so the bar sits below
        // the translucent status bar.
        val marginLayoutParams = binding.include1.include2.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        marginLayoutParams.topMargin = BarUtils.getStatusBarHeight()
        binding.include1.include2.rlTitleBar.layoutParams = marginLayoutParams
    }

    internal fun showPromptDialog() {
        // "Yes" only ticks the agreement checkbox and closes the dialog; it does not submit. "No"
        // just closes it.
        MaterialDialog(this).apply {
            message(R.string.by_binding_you_agree_terms_and_privacy_policy)
            positiveButton(R.string.yes) { dialog ->
                binding.checkbox.isChecked = true
                dialog.dismiss()
            }
            negativeButton(R.string.no) { dialog ->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * 沉浸式状态栏，这方法要在setContentView之后被调用
     */
    private fun translucentStatusBar() {
        // This must follow setContentView, as the comment above says, because setTitleBarTopMargin
        // reads the title bar's layout params through binding.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        setTitleBarTopMargin()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down of a back press is consumed and routed to backClick. Auto-repeat
        // events, and a null event, fall through to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event?.repeatCount == 0) {
                backClick()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initViewModel(): BindPhoneNumberViewModel {
        // The provider is scoped to this activity, so the same instance survives configuration
        // changes.
        return ViewModelProvider(this).get(BindPhoneNumberViewModel::class.java)
    }

    /**
     * Answering false tells the base class not to finish this screen on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Likewise, a device timeout reported by the base class does not finish this screen.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
