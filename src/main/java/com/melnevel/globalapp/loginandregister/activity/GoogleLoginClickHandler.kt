/*
 * Records Google as the login type and starts the activity's third-party login flow; the agreed
 * flag is not read.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.devicemodule.base.LoginType

internal class GoogleLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        activity.loginType = "SignGoogle"
        activity.startThirdPartyLogin(LoginType.SignGoogle.toString())
    }
}
