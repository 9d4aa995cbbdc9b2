/*
 * Handles the result of a live-tracking device status read. On an OK result it writes the status
 * to the text log file and, if a status message is present, passes it to the handler's
 * readDeviceStatus. On any other result it only logs the manager's readiness and the connection
 * state.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.file.WriteTextToFileUtils

/**
 * 实时追踪状态回调。
 */
internal class LiveTrackRunCallback(private val handler: DeviceBleManagerHandler) :
    (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit
{
    override fun invoke(device: BluetoothDevice?, statusMsg: DevStatus.dev_status_msg?, error: CommandError?) {
        // A null error counts as failure, because null never equals OK.
        if (error?.errorType == CommandErrorType.OK) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> readDeviceStatus, 定时器2秒执行一次 读取设备状态成功 $statusMsg")
            // 读取设备状态成功
            statusMsg?.let {
                LogUtils.e("实时追踪-> readDeviceStatus, 定时器2秒执行一次  result= ${it}")
                handler.readDeviceStatus(it)
            }
        } else {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> readDeviceStatus, 定时器2秒执行一次 读取设备状态失败 isReady = ${handler.manager?.isReady()}, connectStatus = ${handler.deviceConnectStatus.name}")
            LogUtils.d("实时追踪-> readDeviceStatus, 定时器2秒执行一次 读取设备状态失败 isReady = ${handler.manager?.isReady()}, connectStatus = ${handler.deviceConnectStatus.name}")
        }
    }
}
