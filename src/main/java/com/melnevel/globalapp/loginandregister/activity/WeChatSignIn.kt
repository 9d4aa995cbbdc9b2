/*
 * Completes a WeChat sign-in from an authorization code. It exchanges the code for a union id,
 * signs in with that id, then either sends the user to phone binding or trades the temporary token
 * for an OAuth token and loads user information.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.loginandregister.LoginHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * 登录微信帐号
 */
internal suspend fun LoginActivity.completeWeChatLogin(wxAuthorizationCode: String) {
    var unionId: String? = null
    try {
        val newApiService = NewApiService.getInstance()

        val unionIdResponse = newApiService.getUnionId(
            "YOUR_WECHAT_APP_ID",
            "YOUR_WECHAT_APP_SECRET",
            wxAuthorizationCode,
            "authorization_code"
        )

        unionId = unionIdResponse.unionid
    } catch (e: Throwable) {
        // Rethrows cancellation so the coroutine still stops; other errors are only logged and
        // leave unionId null.
        if (e is CancellationException) throw e
        LogUtils.e("getUnionId ---->  ${e.message}")
    }
    if (unionId == null) {
        LogUtils.e(
            "onError ---->  登录失败"
        )
        loadingDialog.dismiss()
        showToast("登录失败")
        return
    }

    // A null result ends the function here, and showing the error is left to the fail callback.
    val result =
        loginViewModel.signWeChat(unionId, fail = {
            loadingDialog.dismiss()
            showToast(it)
        }) ?: return

    result.memberId?.let {
        userIdentity?.userId = it
    }

    // Accounts that need a phone number continue in the bind screen with the temporary token.
    if (result.needBindPhone == true) {
        loadingDialog.dismiss()
        BindPhoneNumberActivity.start(this, result.tempToken)
        return
    }

    val loginHelper = LoginHelper()

    if (!loginHelper.getOAuthTokenByTempToken(result.tempToken)) {
        loadingDialog.dismiss()
        showToast("登录失败")
        return
    }

    showToast(getString(R.string.login_success_loading_data))
    getUserInformation()
}
