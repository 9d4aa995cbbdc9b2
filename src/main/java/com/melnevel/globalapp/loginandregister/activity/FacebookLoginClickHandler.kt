/*
 * Records Facebook as the login type, logs whether its app is installed, then hands off to the
 * activity's third-party login flow.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

internal class FacebookLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        activity.loginType = "SignFacebook"
        // The install check only reaches the log; login starts either way.
        LogUtils.e("Facebook installed = ${CommonUtils.checkAppInstalled(activity, "com.facebook.katana")}")
        activity.startThirdPartyLogin(LoginType.SignFacebook.toString())
    }
}
