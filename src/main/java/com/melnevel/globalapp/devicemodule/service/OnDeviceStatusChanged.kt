/*
 * Handles a device status reply: on an OK result it writes a trace line and passes any status
 * message to readDeviceStatus; otherwise it writes a failure trace with the manager's ready state.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.file.WriteTextToFileUtils

fun DeviceBleManagerHandler.onDeviceStatusChanged(
    device: BluetoothDevice?,
    devStatus: DevStatus.dev_status_msg?,
    error: CommandError?
) {
    // A null error counts as failure, because the comparison then sees null, not OK.
    if (error?.errorType == CommandErrorType.OK) {

        WriteTextToFileUtils.writeTextToFile("实时追踪-> 码表返回的骑行状态 设备状态改变 读取设备状态成功")
        devStatus?.let {
            LogUtils.d("实时追踪->  设备状态改变 读取设备状态成功")
            readDeviceStatus(it)
        }
    } else {
        WriteTextToFileUtils.writeTextToFile("实时追踪->  设备状态改变 读取设备状态失败 isReady = ${manager?.isReady}")
    }
}
