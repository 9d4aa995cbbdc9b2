/*
 * Callbacks the account-binding pages call on their host to move between the bind, code-check and
 * new-account pages and to bind third-party accounts.
 */
package com.melnevel.globalapp.bindingprocess.activity

/**
 * 账号绑定各页面回调给 AccountBindingActivity
 */
interface OnAccountBindingListener {

    /** 跳转到绑定手机/邮箱页面 */
    fun onJumpToBindPage(type: Int)

    /** 跳转到输入验证码页面 */
    fun onJumpToCheckCodePage(type: Int, userName: String)

    /** 回到账号绑定页面 */
    fun onJumpToAccountBindingPage()

    /** 跳转到绑定新手机/邮箱页面 */
    fun onJumpToBindNewEmailOrTelPage(type: Int, oldCaptcha: String)

    /** 绑定第三方账号 */
    fun onBind(name: String, loginType: String, isAppInstalled: Boolean = false)

    fun onBindWeChat()

    fun onBindQQ()
}
