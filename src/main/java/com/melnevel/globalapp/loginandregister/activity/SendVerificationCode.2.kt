package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendVerificationCode(
    activity: LoginActivity,
    key: String,
    binding: ActivityLoginBinding
) {
    activity.loadingDialog.show()
    // The dialog is dismissed only for a non-null result.
    activity.loginViewModel.getVerificationCode(key, verificationCodeCallback(activity))
        ?.also {
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                // The countdown and keyboard start only when the code was sent.
                if (it) {
                    activity.showToast(activity.getString(R.string.verification_code_sent))
                    binding.btnGetVC.startCounter()

                    activity.showSoftInputFromWindow(activity, binding.etCaptcha)
                }
            }
        }

}
