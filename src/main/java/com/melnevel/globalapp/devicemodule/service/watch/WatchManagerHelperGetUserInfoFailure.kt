/*
 * Failure callback for reading user info: it takes an error code and message, logs one fixed line,
 * and ignores both arguments.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal object WatchManagerHelperGetUserInfoFailure : (Int, String) -> Unit {

    /// Invoke 获得用户信息失败
    override fun invoke(code: Int, message: String) {
        LogUtils.d("获取用户信息失败")
    }
}
