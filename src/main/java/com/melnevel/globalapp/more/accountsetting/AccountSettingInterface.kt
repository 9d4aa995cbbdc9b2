package com.melnevel.globalapp.more.accountsetting

/**
 * Host callbacks of the settings pages (main, unit and other settings).
 */
interface AccountSettingInterface {
    /**点击返回键*/
    fun onBackClicked()

    /**离开设置页面前保存设置*/
    fun onSavedInfo()

    /**跳转至单位设置页面*/
    fun onJumpToAppUnitSettingPage()

    /**跳转至其他设置页面*/
    fun onJumpToOtherSettingsPage()

    /**退出登录*/
    fun onSignOut()

    /**删除账号*/
    fun onDeleteAccount()
}
