/*
 * Failure callback for setting user info: it takes a code and message, logs one fixed line, and
 * ignores both arguments.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal object WatchManagerHelperSetDeviceInformationFailure : (Int, String) -> Unit {

    /// Invoke 设置用户信息失败
    override fun invoke(code: Int, message: String) {
        LogUtils.d("设置用户信息失败")
    }
}
