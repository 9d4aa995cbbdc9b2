/*
 * Reads the first byte of the latest battery data as a signed integer and passes it to the
 * handler's battery level use case.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import no.nordicsemi.android.ble.data.Data

internal fun syncBatteryLevel(
    batteryServiceState: State<Data?>,
    handler: DeviceBleManagerHandler,
    batterIntState: MutableState<Int>,
) {
    val data = batteryServiceState.value
    if (data?.value != null) {
        val battery = data.value!!.first().toInt()
        // Skips values outside 0..100 or equal to the current state; for example, byte 0xC8 reads
        // as -56 and is dropped.
        if (battery < 0 || battery >= 101 || battery == batterIntState.value) {
            return
        }
        handler.getBatteryLevelUseCase.updateBatteryLevel(battery)
    }
}
