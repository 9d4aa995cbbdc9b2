/*
 * Logs the boolean result of a device call only when the error type is OK; a null error logs
 * nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

private val IncomingNotificationLogCallback = { _: BluetoothDevice, b: Boolean, e: CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
        LogUtils.d("sendMessageIncomingNotification  $b")
    }

}
