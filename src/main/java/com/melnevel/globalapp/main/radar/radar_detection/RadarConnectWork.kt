/*
 * Refreshes the screen from the connection status. If the status is not DeviceReady, including
 * null, it marks the screen disconnected and clears the vehicles. Otherwise it marks it connected,
 * reads battery and settings, then turns the radar on.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.ktx.turnOnOrOffTheRadar

class RadarConnectWork(
    private val activity: RadarRealTimeDetectionActivity,
    private val connectStatus: State<ConnectStatus?>
) {
    suspend fun run() {
        if (connectStatus.value != ConnectStatus.DeviceReady) {
            // 未连接：重置状态与车辆列表
            activity.viewModel.isConnect = false
            activity.viewModel.resetVehicleList()
            return
        }
        activity.viewModel.isConnect = true
        // An exception from any step is swallowed, and the steps after it are skipped.
        runCatching {
            activity.viewModel.currBleManagerHandler?.manager?.readBattery()
            activity.viewModel.readSetting()
            activity.viewModel.currBleManagerHandler?.manager?.turnOnOrOffTheRadar(true)
                ?.await()
        }
    }
}
