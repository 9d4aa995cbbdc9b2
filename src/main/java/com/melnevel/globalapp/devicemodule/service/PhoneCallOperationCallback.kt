/*
 * Callback that ignores both the device and the Boolean, and logs one fixed message only when the
 * CommandError's type is OK. Otherwise it does nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

val PhoneCallOperationCallback = { _ : BluetoothDevice?, _ : Boolean?, e : CommandError? ->
    if (e?.errorType == CommandErrorType.OK) {
    LogUtils.d("sendPhoneCallOperation  接听电话")
}
}
