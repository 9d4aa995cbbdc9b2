/*
 * Three-argument callback that writes the Boolean result to the debug log only when the error type
 * is OK. A null error or any other type leaves nothing logged.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val QQMessageIncomingNotificationCallback = { _ : BluetoothDevice?, b : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendMessageIncomingNotification  $b")
}
}
