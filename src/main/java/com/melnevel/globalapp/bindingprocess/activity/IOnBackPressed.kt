package com.melnevel.globalapp.bindingprocess.activity

/**
 * 由 fragment 处理返回键；返回 true 时再交给 activity 的默认处理
 */
interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
