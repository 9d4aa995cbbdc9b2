/*
 * Logs the Boolean result only when the CommandError's type is OK. The device argument is ignored,
 * and a null or non-OK error produces no output.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val SkypeMessageIncomingNotificationCallback = { _ : BluetoothDevice?, b : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendMessageIncomingNotification  $b")
}
}
