/*
 * Forwards DFU firmware-update events to the shared upload routine. Each public method uses one
 * fixed type label: repair-tool events, repair-tool failure dialogs, or general updates.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 *
 * | 场景名称                    | 业务场景                              |
 * | --------------------------- | ------------------------------------- |
 * | DFU固件升级上报             | 用户监控固件升级成功、失败原因、耗时  |
 *
 */
object DFUAnalysis : BaseDataCollection<Unit>() {
    private const val TYPE_DFU_UPDATE = "DFU固件升级"

    private const val TYPE_DFU_UPDATE_FOR_REPAIR_TOOL = "DFU固件升级修复工具"

    private const val TYPE_DFU_UPDATE_FOR_REPAIR_TOOL_FAIL_DIALOG = "DFU升级修复工具失败弹窗"

    fun logEventForRepairTool(deviceName: String?, message: String) {
        uploadLogToServer(TYPE_DFU_UPDATE_FOR_REPAIR_TOOL, deviceName, message)
    }

    fun logEventForRepairToolFail(deviceName: String?, message: String) {
        uploadLogToServer(TYPE_DFU_UPDATE_FOR_REPAIR_TOOL_FAIL_DIALOG, deviceName, message)
    }

    /**
     * The device name comes from the scanned device; a null device still uploads, with a null
     * name.
     */
    fun logEventForUpdate(deviceInfo: ScannedDevice?, message: String) {
        uploadLogToServer(TYPE_DFU_UPDATE, deviceInfo?.deviceName, message)
    }
}
