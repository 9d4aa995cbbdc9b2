/*
 * Reconnect callback that asks the handler to reconnect only when the manager's connection state
 * is 0. A null handler or manager skips the reconnect.
 */
package com.melnevel.globalapp.main.radar.radar_detection

class RadarReconnect(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        val isDisconnected = activity.viewModel.currBleManagerHandler?.manager?.connectionState == 0
        if (isDisconnected) {
            activity.viewModel.currBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()
        }
    }
}
