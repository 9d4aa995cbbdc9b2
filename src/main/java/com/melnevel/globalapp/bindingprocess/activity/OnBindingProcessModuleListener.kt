/*
 * Callbacks the binding-flow fragments call on their host; PageName tells the host which page
 * pressed next or done, and both flags default to false.
 */
package com.melnevel.globalapp.bindingprocess.activity

interface OnBindingProcessModuleListener {

    /**
     * 同步手表设置 -> 下一步后的回调
     */
    fun onBtnNextClicked(pageName: BindingProcessActivity.Companion.PageName, isNetWorkError :Boolean = false)

    /**
     * 完成按钮后的回调
     */
    fun onBtnDone(pageName: BindingProcessActivity.Companion.PageName, isWifi: Boolean = false)

    /**
     * 跳转到编辑资料页面
     */
    fun onBtnEditUserClicked()

    fun onBackClicked()

}
