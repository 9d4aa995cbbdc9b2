/*
 * Callback over a device, a Boolean result and a CommandError that logs the Boolean only when the
 * error type is OK. A null error or any other type does nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val TwitterMessageIncomingNotificationCallback = { _ : BluetoothDevice?, b : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendMessageIncomingNotification  $b")
}
}
