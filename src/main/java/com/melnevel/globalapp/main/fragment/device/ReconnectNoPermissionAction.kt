/*
 * Adds a failure entry under the BluetoothPermissions step to the handler's connect log, then
 * reports the whole connectLog through ConnectDataCollection, in that order so the report includes
 * the entry.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

internal class ReconnectNoPermissionAction(
    private val handler: DeviceBleManagerHandler,
) : () -> Unit {

    override fun invoke() {
        ConnectDataCollection.addLog(
            handler, ConnectStepName.BluetoothPermissions, "失败 无蓝牙权限"
        )
        ConnectDataCollection.reportConnectData(handler.connectLog)
    }
}
