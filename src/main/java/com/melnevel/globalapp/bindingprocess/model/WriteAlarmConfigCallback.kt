/*
 * Logs the alarm-config write status through LogUtils only when the device command reports OK.
 */
package com.melnevel.globalapp.bindingprocess.model

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

private val WriteAlarmConfigCallback: Function3<BluetoothDevice, Boolean, CommandError?, Unit> =
    { _: BluetoothDevice, status: Boolean, e: CommandError? ->
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("onWriteAlarmConfig: status = $status")
        }
    }
