/*
 * Handles a device status read. On an OK error type it writes a success line to the text log file
 * and hands any status message to the handler's readDeviceStatus. Any other type logs a failure to
 * both logcat and the file.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.file.WriteTextToFileUtils

internal class ReadDeviceStatusCallback(private val handler: DeviceBleManagerHandler) :
    (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError) -> Unit {
    override fun invoke(
        currentDevice: BluetoothDevice?,
        devStatusMsg: DevStatus.dev_status_msg?,
        error: CommandError,
    ) {
        if (error?.errorType == CommandErrorType.OK) {

            WriteTextToFileUtils.writeTextToFile("实时追踪-> refreshIGSDeviceCache, readDeviceStatus success")

            // A null message on success reaches only the file, not logcat, and nothing reaches the
            // handler.
            devStatusMsg?.let {

                LogUtils.d("实时追踪-> refreshIGSDeviceCache, readDeviceStatus success")
                handler.readDeviceStatus(it)
            }
        } else {
            LogUtils.d("实时追踪-> refreshIGSDeviceCache, readDeviceStatus fail")
            WriteTextToFileUtils.writeTextToFile("实时追踪-> refreshIGSDeviceCache, readDeviceStatus fail")
        }
    }


}
