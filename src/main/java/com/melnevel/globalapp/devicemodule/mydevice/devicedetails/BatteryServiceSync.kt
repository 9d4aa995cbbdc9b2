/*
 * Reads the first byte of the latest battery-service packet and passes it to the battery-level use
 * case when it is a new, valid percentage.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

import no.nordicsemi.android.ble.data.Data

internal class BatteryServiceSync(
    private val batteryServiceState: State<Data?>,
    private val handler: DeviceBleManagerHandler,
    private val batterIntState: MutableState<Int>
) {
    fun run() {
        val value = batteryServiceState.value?.value ?: return
        // Byte.toInt() is signed, so a raw byte 0xC8 becomes -56 and fails the range check below.
        val first = value.first().toInt()
        // Only accept a valid percentage that differs from the current level
        if (first in 0..100 && first != batterIntState.value) {
            handler.getBatteryLevelUseCase.updateBatteryLevel(first)
        }
    }
}
