/*
 * Records Strava as the login type, logs whether the Strava app is installed, then starts the
 * activity's third-party login flow.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

internal class StravaLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        activity.loginType = "SignStrava"
        // The check affects only this log line.
        LogUtils.e("Strava installed = ${CommonUtils.checkAppInstalled(activity, "com.strava")}")
        activity.startThirdPartyLogin(LoginType.SignStrava.toString())
    }
}
