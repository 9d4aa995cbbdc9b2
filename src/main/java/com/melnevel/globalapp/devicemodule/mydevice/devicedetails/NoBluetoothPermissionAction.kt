/*
 * Callable run when Bluetooth permission is missing. It appends a failed BluetoothPermissions step
 * to the handler's connect log, then reports that log, so the report includes the new failure
 * entry.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

class NoBluetoothPermissionAction(
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
) : () -> Unit {
    override fun invoke() {
        ConnectDataCollection.addLog(
            indexedBleManagerHandler,
            ConnectStepName.BluetoothPermissions,
            "失败 无蓝牙权限"
        )
        ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
    }
}
