/*
 * Dialog callback that only writes a debug log entry when invoked and leaves the dialog untouched.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.LogUtils

object CityDialogCancelled : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        LogUtils.d(" 勾选框是取消了 ==== ")
    }
}
