/*
 * Records WeChat as the login type, shows the loading dialog, then starts the WeChat login.
 */
package com.melnevel.globalapp.loginandregister.activity

internal class WeChatLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        activity.loginType = "SignWeChat"
        activity.loadingDialog.show()
        activity.weChatLogin()
    }
}
