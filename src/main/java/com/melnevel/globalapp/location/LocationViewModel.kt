/*
 * Keeps device position points in Compose snapshot state and wraps the BLE calls that add, delete,
 * modify and read them. Each operation is a cold Flow that makes its device call only when
 * collected and emits one awaited result, or null when no delegate exists. None of the Flows
 * change locationList, so the collector must update it.
 */
package com.melnevel.globalapp.location

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.LocationResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList

class LocationViewModel : BaseViewModel() {

    /**
     * Resolved once, on first use: if no manager exists then, this stays null and every operation
     * emits null or an empty list.
     */
    private val otherManager by lazy(LazyThreadSafetyMode.NONE) {
        currBleManagerHandler?.manager?.otherDelegate
    }

    val locationList: SnapshotStateList<LocationResponse> = mutableStateListOf<LocationResponse>()

    var isModifyLocation by mutableStateOf(false)

    /**
     * Starts at -1, which is not a valid list index.
     */
    var modifyLocationIndex by mutableStateOf(-1)

    /**
     * Gives 0 when the list is empty or its last entry has no point, e.g. last pointIndex 5 gives
     * 5.
     */
    val lastPointIndex: Int
        get() = locationList.lastOrNull()?.devPositionPoint?.pointIndex ?: 0

    /**
     * 添加位置点
     */
    fun addLocationPoints(
        point: LocationResponse,
        pointIndex: Int,
        pointNumber: Int
    ): Flow<Boolean?> = flow {
        LogUtils.d(" addLocationPoints $point pointIndex $pointIndex pointNumber $pointNumber")
        // pointIndex is only logged here, while pointNumber goes to the device.
        val result = otherManager?.addDevPositionPoint(point.devPositionPoint, pointNumber)?.await()
        emit(result)
    }

    /**
     * 删除位置点
     */
    fun deleteLocationPoints(index: Int): Flow<Boolean?> = flow {
        LogUtils.d(" deleteLocationPoints index $index")
        // The point sent for deletion carries only its index.
        val result = otherManager?.deleteDevPositionPoint(
            listOf(
                DevStatus.dev_position_point.newBuilder()
                    .setPointIndex(index)
                    .build()
            )
        )?.await()
        emit(result)
    }

    /**
     * 修改位置点
     */
    fun modifyLocationPoints(point: LocationResponse, index: Int): Flow<Boolean?> = flow {
        LogUtils.d(" modifyLocationPoints index $index point $point")
        val result = otherManager?.modifyDevPositionPoint(point.devPositionPoint)?.await()
        emit(result)
    }

    /**
     * 读取设备上的所有位置点
     */
    fun readAllLocationPoints(): Flow<List<DevStatus.dev_position_point>> = flow {
        // A null at any step of the chain yields an empty list.
        val result = otherManager?.readDeviceStatus()?.await()?.positionPointManager?.positionInfoList ?: emptyList()
        result.forEach {
            LogUtils.d(" readAllLocationPoints $it")
        }
        emit(result)
    }

}
