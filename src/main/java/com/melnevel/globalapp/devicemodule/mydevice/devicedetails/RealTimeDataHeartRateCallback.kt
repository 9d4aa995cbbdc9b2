/*
 * Feeds heart-rate notifications into a four-slot display state for current, average, maximum and
 * minimum. Each accepted rate is appended to the caller's history, stamps the last-update time and
 * refreshes all four strings. Invalid packets only blank the current slot.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.HRSManager
import com.melnevel.globalapp.common.LogUtils
import no.nordicsemi.android.ble.data.Data

class RealTimeDataHeartRateCallback(
    private val valueList: MutableList<Double>,
    private val lastTimeState: MutableState<Long>,
    private val realTimeDataListState: MutableState<List<Triple<String, String, String>>>,
) : HRSManager.HRCallback {

    override fun onHeartRateMeasurementReceived(
        device: BluetoothDevice,
        heartRate: Int,
        contactDetected: Boolean?,
        energyExpanded: Int?,
        rrIntervals: List<Int>?,
    ) {

        // Only rates from 30 to 250 inclusive are kept. Out-of-range readings leave the history,
        // timestamp and display untouched.
        if (heartRate == 0 || heartRate > 250 || heartRate < 30) {
            return
        }

        lastTimeState.value = System.currentTimeMillis()
        valueList.add(heartRate.toDouble())

        val currentValue = heartRate.toString()
        // The average is truncated, so rates 72, 75 and 80 average 75.67, which shows as "75".
        val averageValue = valueList.average().toInt().toString()
        val maxValue = valueList.maxOrNull()?.toInt()?.toString() ?: "--"
        val minValue = valueList.minOrNull()?.toInt()?.toString() ?: "--"

        LogUtils.d("onHeartRateMeasurementReceived currentValue: $currentValue, averageValue: $averageValue, maxValue: $maxValue, minValue: $minValue")

        val newList = realTimeDataListState.value.toMutableList()

        // Slots are 0 current, 1 average, 2 max and 3 min, and the first and third parts of each
        // triple are preserved. At least four entries must exist.
        newList[0] =
            Triple(realTimeDataListState.value[0].first, currentValue, realTimeDataListState.value[0].third)
        newList[1] =
            Triple(realTimeDataListState.value[1].first, averageValue, realTimeDataListState.value[1].third)
        newList[2] =
            Triple(realTimeDataListState.value[2].first, maxValue, realTimeDataListState.value[2].third)
        newList[3] =
            Triple(realTimeDataListState.value[3].first, minValue, realTimeDataListState.value[3].third)

        realTimeDataListState.value = newList
    }

    /**
     * Sets slot 0 to "--" and keeps the other three as they are, without touching the history or
     * timestamp. The statistics therefore still reflect earlier valid readings, and the next valid
     * reading replaces the dash.
     */
    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data?) {
        LogUtils.d("onInvalidDataReceived currentValue = --")

        realTimeDataListState.value = mutableListOf(
            Triple(realTimeDataListState.value[0].first, "--", realTimeDataListState.value[0].third),
            realTimeDataListState.value[1],
            realTimeDataListState.value[2],
            realTimeDataListState.value[3],
        )
    }
}
