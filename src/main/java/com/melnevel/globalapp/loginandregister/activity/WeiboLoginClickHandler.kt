package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.devicemodule.base.LoginType

internal class WeiboLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // loginType is set before the flow starts; p1 is not consulted.
        activity.loginType = "SignWeibo"
        activity.startThirdPartyLogin(LoginType.SignWeibo.toString())
    }
}
