/*
 * Callback taking a device, a Boolean and a CommandError, which logs the Boolean only when the
 * error type is OK. The device is never read, and a null error does nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val SendMessageIncomingNotificationCallback = { _ : BluetoothDevice?, b : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendMessageIncomingNotification  $b")
}
}
