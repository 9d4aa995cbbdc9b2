/*
 * Confirm-button callback that writes a debug log line when invoked.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.common.LogUtils

internal object DeleteConfirmAction : () -> Unit {
    override fun invoke() {
        LogUtils.d("弹框确认按钮点击了 === ")
    }
}
