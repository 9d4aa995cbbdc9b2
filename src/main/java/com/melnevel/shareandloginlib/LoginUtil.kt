package com.melnevel.shareandloginlib

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.common.LogUtils

/**
 * WeChat / QQ sign-in (CN builds). The open-platform SDKs are a sign-in service that is not
 * available here: every sign-in answers through its error callback, as when the app is missing.
 */
class LoginUtil {

    fun initOpenSdk() {
        LogUtils.d("LoginUtil: third-party sign-in not available")
    }

    fun wechatLogin(activity: Activity, getResult: (code: String) -> Unit, errorCallback: () -> Unit) {
        errorCallback()
    }

    fun qqLogin(
        activity: Activity,
        getResult: (response: Any?, openid: String, accessToken: String) -> Unit,
        onErrorCallback: () -> Unit,
        onCancelCallback: () -> Unit
    ) {
        onErrorCallback()
    }

    /** No sign-in was started, so no result is waited for. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
