package com.melnevel.globalapp.loginandregister.activity

/**
 * Host callbacks for the logout screen and its password confirm step.
 */
interface OnLogoutModuleListener {
    /**点击返回键*/
    fun onBackClicked()

    /**点击注销账号*/
    fun onLogoutButtonClicked()

    /**输入密码后确认注销*/
    fun onConfirmLogoutButtonClicked(password: String)
}
