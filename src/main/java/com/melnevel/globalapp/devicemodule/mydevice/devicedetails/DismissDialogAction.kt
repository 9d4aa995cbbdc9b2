package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 关闭对话框
 */
val dismissDialogAction: (MaterialDialog) -> Unit = {
    it.dismiss()
}
