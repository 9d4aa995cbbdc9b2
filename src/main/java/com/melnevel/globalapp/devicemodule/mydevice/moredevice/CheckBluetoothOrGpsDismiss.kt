/*
 * A stateless function object that dismisses whatever MaterialDialog it is passed.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 关闭弹窗
 */
object CheckBluetoothOrGpsDismiss : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }

}
