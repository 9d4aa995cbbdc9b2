/*
 * Callback that writes a debug log when the contacts permission request is cancelled.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.blankj.utilcode.util.LogUtils

internal object ContactPermissionCancelledLog : () -> Unit {
    override fun invoke() {
        LogUtils.d(" 通讯录权限申请取消了 ")
    }
}
