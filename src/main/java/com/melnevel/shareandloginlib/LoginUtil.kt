/*
 * Logs that WeChat or QQ authorisation cannot run and ends each login attempt by calling its error
 * callback straight away. getResult and onCancelCallback are never invoked, and onActivityResult
 * does nothing.
 */
package com.melnevel.shareandloginlib

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.common.LogUtils

/**
 * 微信、QQ 授权登录（国内版使用）。授权要经过微信/QQ的开放平台SDK，本构建里没有这两个SDK，
 * 所以每次授权都以失败回调结束。
 */
class LoginUtil {

    /** 注册到微信/QQ开放平台 */
    fun initOpenSdk() {
        LogUtils.d("LoginUtil: no WeChat/QQ open SDK in this build")
    }

    /** 微信授权，成功时回调授权码 */
    fun wechatLogin(activity: Activity, getResult: (String) -> Unit, errorCallback: () -> Unit) {
        LogUtils.d("LoginUtil: WeChat authorisation unavailable")
        // Runs synchronously on the caller's thread, before wechatLogin returns.
        errorCallback()
    }

    /** QQ授权，成功时回调 (应答, openid, accessToken) */
    fun qqLogin(
        activity: Activity,
        getResult: (Any?, String, String) -> Unit,
        onErrorCallback: () -> Unit,
        onCancelCallback: () -> Unit
    ) {
        LogUtils.d("LoginUtil: QQ authorisation unavailable")
        onErrorCallback()
    }

    /** 把QQ授权页的结果交给SDK */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
