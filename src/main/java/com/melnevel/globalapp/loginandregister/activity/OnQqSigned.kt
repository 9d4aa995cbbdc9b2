/*
 * Sends QQ credentials to the server and acts on the reply: a 403 shows the server's own message,
 * other failures show a generic network toast, and success opens phone binding or exchanges the
 * temporary token and loads user information. The loading dialog closes as soon as the request
 * returns.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.loginandregister.LoginHelper

internal suspend fun LoginActivity.onQqSigned(
    unionid: String,
    openid: String,
    token: String
) {
    try {
        loadingDialog.show()
        val apiService = NewApiService.getInstance()
        val response = apiService.signQQ(unionid, openid, token)
        loadingDialog.dismiss()

        if (!response.isSuccessful) {
            // For 403 the error body is parsed as NewCommonResponse so its message can be shown.
            if (response.code() == 403) {
                val gson = Gson()
                val commonResponse = gson.fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                showToast(commonResponse.message)
                return
            }
            showToast(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            return
        }

        // A missing body or data ends quietly; the dialog is already dismissed.
        val body = response.body() ?: return
        val data = body.data ?: return
        data.memberId?.apply {
            userIdentity?.setUserId(this)
        }


        if (data.needBindPhone == true) {
            //跳转绑定手机界面
            BindPhoneNumberActivity.start(this@onQqSigned, data.tempToken)
        } else {
            // 登录成功, 获取 oAuthToken
            val loginHelper = LoginHelper()
            val result = loginHelper.getOAuthTokenByTempToken(data.tempToken)
            if (!result) return
            showToast(getString(R.string.login_success_loading_data))
            // 获取用户信息，进行下一步操作
            getUserInformation()
        }
    } catch (ex: Exception) {
        // Any exception, including a failed parse, lands here, so the dialog is dismissed again
        // and the generic toast is shown.
        ex.printStackTrace()
        loadingDialog.dismiss()
        showToast(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
    }
}
