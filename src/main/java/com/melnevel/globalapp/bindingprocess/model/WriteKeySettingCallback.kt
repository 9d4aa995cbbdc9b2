/*
 * Logs the key-setting write status when the command finishes with an OK error type; the device is
 * unused.
 */
package com.melnevel.globalapp.bindingprocess.model

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

private val WriteKeySettingCallback: Function3<BluetoothDevice, Boolean, CommandError?, Unit> =
    { device: BluetoothDevice, status: Boolean, e: CommandError? ->
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("onWriteKeySetting: status = $status")
        }
    }
