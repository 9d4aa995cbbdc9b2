package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.devicemodule.base.LoginType

internal class WeiboLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        // loginType is set before the flow starts; agreed is not consulted.
        activity.loginType = "SignWeibo"
        activity.startThirdPartyLogin(LoginType.SignWeibo.toString())
    }
}
