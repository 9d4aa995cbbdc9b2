/*
 * Requests a verification code from either the bind-phone or the login screen, and on success
 * shows a toast and starts the button's countdown on the main thread.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BindPhoneNumberActivity.sendVerificationCode(
    key: String,
    triggerButton: IGPTimerButton
) {
    val result = bindPhoneNumberViewModel.getVerificationCode(key) {
        refreshTelInputStatus(true, it)
    }
    // A null result gets no UI update, and a false result skips the toast and the countdown.
    if (result != null) {
        withContext(Dispatchers.Main) {
            if (result) {
                // 验证码获取成功
                triggerButton.context.getString(R.string.verification_code_sent).toast()
                triggerButton.startCounter()
            }
        }
    }
}

suspend fun sendVerificationCode(
    activity: LoginActivity,
    key: String,
    binding: ActivityLoginBinding
) {
    // The dialog is dismissed only when a non-null result comes back. On success,
    // showSoftInputFromWindow is also called for the code field.
    activity.loadingDialog.show()
    activity.loginViewModel.getVerificationCode(key, TelRefreshCallback(activity))
        ?.also {
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                if (it) {
                    activity.showToast(activity.getString(R.string.verification_code_sent))
                    binding.btnGetVC.startCounter()

                    activity.showSoftInputFromWindow(activity, binding.etCaptcha)
                }
            }
        }

}
