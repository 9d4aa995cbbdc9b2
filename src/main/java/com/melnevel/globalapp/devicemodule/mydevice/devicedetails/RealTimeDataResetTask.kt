/*
 * Waits 3 seconds, then sets the second field of the first four entries to "--" while keeping the
 * first and third fields. It assigns a new list so the state change is observed. Fewer than four
 * entries throws IndexOutOfBoundsException, and cancelling during the delay skips the reset.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetRealTimeDataAfterDelay(
    realTimeDataList: MutableState<List<Triple<String, String, String>>>
) {
    delay(3000)
    var newList = realTimeDataList.value.toMutableList()
    newList[0] = Triple(realTimeDataList.value[0].first, "--", realTimeDataList.value[0].third)
    newList[1] = Triple(realTimeDataList.value[1].first, "--", realTimeDataList.value[1].third)
    newList[2] = Triple(realTimeDataList.value[2].first, "--", realTimeDataList.value[2].third)
    newList[3] = Triple(realTimeDataList.value[3].first, "--", realTimeDataList.value[3].third)
    realTimeDataList.value = newList
}
