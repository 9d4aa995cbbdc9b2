/*
 * Reports device command responses that carry a nonzero status code, under one of two type labels.
 * Both entry points ignore null devices, log the raw bytes, and upload only frames that start with
 * 0x02 and have a nonzero byte at index 7.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.swallowsonny.convertextlibrary.toHexString

/**
 * | 场景名称         | 业务场景                                            |
 * | ---------------- | --------------------------------------------------- |
 * | 命令状态码上报  ||
 *
 */
object CommandStatusCodeDataCollection : BaseDataCollection<Unit>() {
    private const val TYPE_COMMAND_STATUS_CODE = "命令状态码上报"
    private const val TYPE_COMMAND_STATUS_CODE_NOT_REPAIRED = "(已解决)未修复命令状态码上报"

    /**
     * Example: a frame starting 02 with 05 at index 7 uploads "commandName : <hex>" under the
     * plain status-code label, while 00 at index 7 is only logged. A frame that reaches the
     * index-7 check must hold at least eight bytes.
     */
    fun reportData(deviceInfo: ScannedDevice?, commandName: String, checkDataBytes: ByteArray?) {
        deviceInfo ?: return
        LogUtils.d(
            "reportCommandStatusCodeData: device = ${deviceInfo.deviceName}, reportInfo = $commandName ${checkDataBytes?.toHexString()}"
        )
        checkDataBytes ?: return
        if (checkDataBytes[0] == 0x02.toByte()) {
            if (checkDataBytes[7] != 0x00.toByte()) {
                val s = "命令名称和状态码= ${commandName} : ${checkDataBytes.toHexString()}"
                uploadLogToServer(TYPE_COMMAND_STATUS_CODE, deviceInfo.deviceName, s)
                LogUtils.d(
                    "reportCommandStatusCodeData--: device = ${deviceInfo.deviceName}, reportInfo = $s"
                )
            }
        }
    }

    /**
     * Runs the same checks as reportData; only the upload type label differs, marking codes for
     * the not-repaired case.
     */
    fun reportDataNotRepaired(deviceInfo: ScannedDevice?, commandName: String, checkDataBytes: ByteArray?) {
        deviceInfo ?: return
        LogUtils.d("reportCommandStatusCodeDataNotRepaired: device = ${deviceInfo.deviceName}, reportInfo = $commandName ${checkDataBytes?.toHexString()}")
        checkDataBytes ?: return
        if (checkDataBytes[0] == 0x02.toByte()) {
            if (checkDataBytes[7] != 0x00.toByte()) {
                val s = "命令名称和状态码= ${commandName} : ${checkDataBytes.toHexString()}"
                uploadLogToServer(TYPE_COMMAND_STATUS_CODE_NOT_REPAIRED, deviceInfo.deviceName, s)
                LogUtils.d(
                    "reportCommandStatusCodeDataNotRepaired--: device = ${deviceInfo.deviceName}, reportInfo = $s"
                )
            }
        }
    }
}
