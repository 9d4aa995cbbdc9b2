/*
 * Callback over a device, a Boolean and a CommandError that writes the Boolean to the debug log
 * only when the error type is OK. Otherwise it does nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val LineMessageIncomingNotificationCallback = { _ : BluetoothDevice?, b : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendMessageIncomingNotification  $b")
}
}
