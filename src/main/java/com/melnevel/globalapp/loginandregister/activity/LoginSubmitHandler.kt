/*
 * Submits the login form when invoked with a validity flag. It reads the four input fields, shows
 * the loading dialog, starts the activity's timeout and calls the view model's login on a
 * background thread. Failures arrive through the login callback and are sent by error code to one
 * field's error state or a toast. A returned auth is stored as tokens in UserIdentity. Coroutines
 * on the activity's lifecycle scope then fetch the user information and, outside the global build,
 * the account binding, and open either the home page or the phone-binding screen.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityLoginBinding
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be passed directly wherever a (Boolean) -> Unit callback
 * is expected.
 */
class LoginSubmitHandler(
    private val binding: ActivityLoginBinding,
    private val activity: LoginActivity
) : Function1<Boolean, Unit> {

    override fun invoke(isValid: Boolean) {
        // The field text is read before the worker thread starts, so the thread only uses these
        // captured strings.
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()
        val tel = binding.etTel.text.toString()
        val vCode = binding.etCaptcha.text.toString()

        activity.loadingDialog.show()
        activity.startTimeOut()
        // Login runs on a plain thread, so the failure callback and the success path both run off
        // the UI thread, which is why dialog dismissal is posted through runOnUiThread.
        thread {
            val auth = activity.loginViewModel.login(
                activity.isAccountPwdLogin,
                email,
                password,
                tel,
                vCode
            ) {
                activity.runOnUiThread { activity.loadingDialog.dismiss() }

                LogUtils.d("登录失败-> code = ${it.code}  msg = ${it.message}")

                var errMsg = it.message
                // For code -1, errorCount rises on each failure until it reaches 4 and then stays
                // there; from then on the server message is replaced by the forgotten-password
                // hint. Starting from 0, the first four failures show the server text and the
                // fifth and later show the hint.
                if (it.code == -1) {
                    if (activity.errorCount == 4) {
                        errMsg = activity.getString(
                            R.string.if_you_forgotten_password_can_retrieve_your_password
                        )
                    } else {
                        activity.errorCount++
                    }
                }

                // For any code other than -1, -2 or -3, the error goes to the email field in
                // account-password mode and to the phone field otherwise.
                when (it.code) {
                    -1 -> { // 密码错误
                        activity.refreshPasswordInputStatus(true, errMsg)
                    }

                    -2 -> { // 短信验证码错误
                        activity.refreshVCodeInputStatus(true, errMsg)
                    }

                    -3 -> {
                        activity.showToast(errMsg)
                    }

                    else -> {
                        if (activity.isAccountPwdLogin) {
                            activity.refreshEmailInputStatus(true, errMsg)
                        } else {
                            activity.refreshTelInputStatus(true, errMsg)
                        }
                    }
                }
            }
            if (auth != null) {
                LogUtils.i("LoginActivity  登录成功")
                UserIdentity().apply {
                    // The stored access token is the token type, a space and the token, as in
                    // "Bearer abc".
                    accessToken = auth.token_type + " " + auth.access_token
                    refreshToken = auth.refresh_token
                }
                // Both checks read from new UserIdentity instances, so they see the values just
                // assigned only if UserIdentity keeps them in shared storage.
                if (!UserIdentity().accessToken.isNullOrEmpty() && !UserIdentity().refreshToken.isNullOrEmpty()) {
                    activity.lifecycleScope.launch {
                        val userInfo =
                            activity.loginViewModel.getUserInformation(fail = { errMsg ->
                                activity.runOnUiThread {
                                    if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
                                }
                                activity.showToast(errMsg)
                            })
                        userInfo?.let { userInfo ->
                            LogUtils.i("LoginActivity  获取用户信息成功111")
                            activity.runOnUiThread { activity.loadingDialog.dismiss() }
                            // In the global build, the login type is always recorded as SignEmail,
                            // and the home page opens without fetching binding information.
                            if (Util.isGlobal()) {
                                activity.userIdentity?.lastLoginType = "SignEmail"
                                activity.jumpToHomepage(userInfo)
                            } else {
                                activity.lifecycleScope.launch {
                                    val accountInfo =
                                        activity.loginViewModel.getAccountBindingInformation {
                                            activity.showToast(it)
                                        }

                                    // When the binding information is null, no screen is opened,
                                    // but setEChatUserInfo still runs.
                                    accountInfo?.let { info ->
                                        LogUtils.i("LoginActivity 获取账号绑定信息成功CN")
                                        // With a bound phone, the login type depends on whether
                                        // the phone field was filled in: an empty tel gives
                                        // SignEmail and anything else gives SignTel.
                                        if (info.tel.isNotEmpty()) {
                                            activity.userIdentity?.lastLoginType =
                                                if (tel.isEmpty()) "SignEmail" else "SignTel"
                                            activity.jumpToHomepage(userInfo)
                                        } else {
                                            // Without a bound phone, the user id, the encrypted id
                                            // (only when it is non-null) and the user information
                                            // are stored on userIdentity before
                                            // BindPhoneNumberActivity starts.
                                            activity.userIdentity?.userId = userInfo.memberId
                                            userInfo.strMemberId?.let {
                                                activity.userIdentity?.userIdEncrypted = it
                                            }
                                            activity.userIdentity?.userInformation = userInfo
                                            val intent = Intent(activity, BindPhoneNumberActivity::class.java)
                                            activity.startActivity(intent)
                                        }
                                    }
                                    activity.setEChatUserInfo()
                                }
                            }
                        }
                    }
                } else {
                    // This branch runs when either token reads back empty after being stored.
                    activity.runOnUiThread {
                        if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
                    }
                    activity.showToast(activity.getString(R.string.request_time_out_please_try_again))
                }
            }
        }
    }
}
