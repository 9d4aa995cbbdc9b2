/*
 * Turns cadence and speed notifications from a speed-and-cadence sensor manager into display
 * strings for four slots of a shared Compose state list: current, average, maximum and minimum.
 * Each accepted reading is appended to a caller-owned history list and stamps the shared
 * last-update time. The list is then rebuilt with only the middle part of each triple changed.
 * Both handlers append to the same history, so if both fire, cadence and speed share one set of
 * statistics.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.util.CommonUtils

class RealTimeDataCscCallback(
    private val valueList: MutableList<Double>,
    private val lastTimeState: MutableState<Long>,
    private val realTimeDataListState: MutableState<List<Triple<String, String, String>>>,
) : CSCManager.SingleCSCManagerCallback {

    override fun onCrankDataChanged(
        device: BluetoothDevice,
        crankCadence: Float,
        gearRatio: Float,
    ) {

        // Negative cadence is dropped before anything is stored, so it affects neither the
        // timestamp nor the statistics.
        if (crankCadence < 0f) {
            return
        }

        lastTimeState.value = System.currentTimeMillis()
        valueList.add(crankCadence.toDouble())

        // Values are truncated by toInt, not rounded. Cadence 87.9 shows "87", and a history of
        // 80, 85 and 91 averages 85.33, which shows as "85".
        val currentValue = crankCadence.toInt().toString()
        val minValue = valueList.minOrNull()?.toInt()?.toString() ?: "--"
        val maxValue = valueList.maxOrNull()?.toInt()?.toString() ?: "--"
        val averageValue = valueList.average().toInt().toString()

        LogUtils.d("onCrankDataChanged currentValue = $currentValue, averageValue = $averageValue, maxValue = $maxValue, minValue = $minValue")

        // Requires the state list to hold at least four triples, at indices 0 to 3 for current,
        // average, max and min. The first and third parts of each triple are carried over
        // unchanged.
        val newList = realTimeDataListState.value.toMutableList()

        newList[0] =
            Triple(realTimeDataListState.value[0].first, currentValue, realTimeDataListState.value[0].third)
        newList[1] =
            Triple(realTimeDataListState.value[1].first, averageValue, realTimeDataListState.value[1].third)
        newList[2] =
            Triple(realTimeDataListState.value[2].first, maxValue, realTimeDataListState.value[2].third)
        newList[3] =
            Triple(realTimeDataListState.value[3].first, minValue, realTimeDataListState.value[3].third)

        // A new list is assigned rather than the old one being mutated, so the state sees a
        // changed value and its readers recompose.
        realTimeDataListState.value = newList
    }

    override fun onDistanceChanged(
        device: BluetoothDevice,
        totalDistance: Float,
        distance: Float,
        speed: Float,
    ) {
        // Speed is multiplied by 3.6 and passed through formatSpeed. Only the first part of the
        // result is parsed, and that number is both stored and shown.
        val num = CommonUtils.formatSpeed(speed * 3.6).first.toDouble()

        if (num < 0f) {
            return
        }

        lastTimeState.value = System.currentTimeMillis()
        valueList.add(num)

        // Below 100 the value gets oneDecimal formatting; otherwise it becomes a truncated whole
        // number, so 123.8 shows "123".
        val currentValue = if (num < 100) num.oneDecimal() else num.toInt().toString()
        val minValue = valueList.minOrNull()?.toDisplaySpeed() ?: "--"
        val maxValue = valueList.maxOrNull()?.toDisplaySpeed() ?: "--"
        val averageValue = valueList.average().toDisplaySpeed()

        LogUtils.d("onDistanceChanged currentValue = $currentValue, averageValue = $averageValue, maxValue = $maxValue, minValue = $minValue")

        val newList = realTimeDataListState.value.toMutableList()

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
     * Uses the same 100 threshold as the current speed and is applied to min, max and average. For
     * example, an average of 99.96 is under 100 and takes the oneDecimal path.
     */
    fun Double.toDisplaySpeed(): String {
        return if (this < 100) {
            this.oneDecimal()
        } else {
            this.toInt().toString()
        }
    }
}
