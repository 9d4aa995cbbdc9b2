/*
 * Logs the status of a sound-setting write only when the command's error type is OK; the device is
 * not read.
 */
package com.melnevel.globalapp.bindingprocess.model

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

private val OpenOrCloseKeyToneCallback: Function3<BluetoothDevice, Boolean, CommandError?, Unit> =
    { _: BluetoothDevice, status: Boolean, e: CommandError? ->
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("onWriteSoundSetting: status = $status")
        }
    }
