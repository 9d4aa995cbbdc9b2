/*
 * Stateless callback that adds a BluetoothPermissions step entry to the handler's connection log,
 * then reports handler.connectLog, so each invocation logs and reports again.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

internal class LogBluetoothPermissionFailure(
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke() {
        ConnectDataCollection.addLog(
            handler,
            ConnectStepName.BluetoothPermissions,
            "失败 无蓝牙权限"
        )
        ConnectDataCollection.reportConnectData(handler.connectLog)
    }
}
