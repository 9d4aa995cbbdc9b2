/*
 * Finishes a sign-in the server has authorized: stores the member id, diverts to phone binding
 * when required, and otherwise exchanges the temporary token before loading user information.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.loginandregister.LoginHelper

internal suspend fun LoginActivity.onAuthorizedWork(
    memberId: String?,
    needBindPhone: Boolean?,
    tempToken: String?
) {
    // memberId must parse as a decimal integer, since toInt converts it.
    memberId?.apply {
        userIdentity?.setUserId(memberId.toInt())
    }
    // 中国手机：判断是否需要绑定手机
    if (Util.isCN()) {
        needBindPhone?.apply {
            if (needBindPhone) {
                BindPhoneNumberActivity.start(this@onAuthorizedWork, tempToken)
                return
            }
        }
    }
    loadingDialog.show()

    // A null token skips the exchange and loads user information directly.
    if (tempToken == null) {
        getUserInformation()
        return
    }
    val loginHelper = LoginHelper()
    val result = loginHelper.getOAuthTokenByTempToken(tempToken)
    if (!result) {
        loadingDialog.dismiss()
        return
    }
    getUserInformation()
}
