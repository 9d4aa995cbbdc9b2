/*
 * Handles a failed main-account selection: it clears the requesting flag, closes the screen on
 * error code 4012 and logs the error.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

/**
 * 选择主账户失败
 */
internal fun BindPhoneNumberActivity.selectMainAccountErrorHandler(err: Throwable) {
    bindPhoneNumberViewModel.isRequesting.postValue(false)

    err.toastErrorMessage(false) {
        when (it.code) {
            4012 -> finish()
        }
    }
    LogUtils.d("设置主账号失败：$err")
}
