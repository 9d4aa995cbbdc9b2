/*
 * Keeps the equipment page's state as Compose observable values: the active and retired equipment
 * lists, their totals, and a loading flag. On creation it requests both lists at the same time and
 * clears the loading flag once both requests finish. refreshList repeats the two requests but does
 * not touch the flag. The action methods return cold flows that call the API and emit true only if
 * the call returns without throwing, so nothing is sent until a caller collects them.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.equipment.EquipmentListBean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 我的装备列表页 ViewModel
 */
class MyEquipmentViewModel : BaseViewModel() {

    // 装备列表中的数据总数，初始值为0
    private val equipmentSizeState = mutableStateOf(0) // 将 equipmentSize 设置为可观察的状态
    var equipmentSize: Int
        get() = equipmentSizeState.value
        set(value) {
            equipmentSizeState.value = value // 设置值并更新观察者
        }

    // 报废列表中的数据总数
    private val retiredEquipmentSizeState = mutableStateOf(0) // 初始值为0
    var retiredEquipmentSize: Int
        get() = retiredEquipmentSizeState.value
        set(value) {
            retiredEquipmentSizeState.value = value // 设置值并更新观察者
        }

    // 装备列表
    private val equipmentListState = mutableStateOf<List<EquipmentBean>>(listOf()) // 初始值为空列表
    var equipmentList: List<EquipmentBean>
        get() = equipmentListState.value
        set(value) {
            equipmentListState.value = value // 设置值并更新观察者
        }

    // 报废列表
    private val retiredEquipmentListState = mutableStateOf<List<EquipmentBean>>(listOf()) // 初始值为空列表
    var retiredEquipmentList: List<EquipmentBean>
        get() = retiredEquipmentListState.value
        set(value) {
            retiredEquipmentListState.value = value // 设置值并更新观察者
        }

    /**
     * Starts as true, so the page shows loading until the requests in init finish. Nothing in this
     * class sets it back to true.
     */
    private val isLoadingState = mutableStateOf(true)
    var isLoading: Boolean
        get() = isLoadingState.value
        set(value) {
            isLoadingState.value = value // 设置值并更新观察者
        }

    init {
        viewModelScope.launch {
            // Each request catches its own failure, so awaitAll always completes. isLoading is
            // cleared even when both requests fail.
            awaitAll(
                async { requestEquipmentList() },
                async { requestRetiredEquipmentList() },
            )
            isLoading = false
        }
    }


    /** 请求装备列表：正常装备列表 */
    private suspend fun requestEquipmentList() {
        // On an exception the error is printed and the method returns early through a non-local
        // return. A null result also returns early. In both cases the previous list and total stay
        // as they were.
        val bean: EquipmentListBean =
            kotlin.runCatching {
                NewApiService.getInstance().getMemberEquipmentList(
                    isRetired = 0
                )
            }.onFailure {
                it.printStackTrace()
                return
            }.getOrNull() ?: return
        equipmentList = bean.data.items
        equipmentSize = bean.data.total
    }

    /** 请求装备列表：报废装备列表 */
    private suspend fun requestRetiredEquipmentList() {
        // Works the same way as requestEquipmentList, but isRetired = 1 selects the retired list.
        val bean: EquipmentListBean =
            kotlin.runCatching {
                NewApiService.getInstance().getMemberEquipmentList(
                    isRetired = 1
                )
            }.onFailure {
                it.printStackTrace()
                return
            }.getOrNull() ?: return
        retiredEquipmentList = bean.data.items
        retiredEquipmentSize = bean.data.total
    }

    /** 重置装备阶段里程 */
    suspend fun clearDistance(equipment: EquipmentBean): Flow<Boolean> {
        // The reset request runs only when the flow is collected. If the request throws, the
        // exception reaches the collector and true is never emitted.
        return flow {
            NewApiService.getInstance().resetMemberEquipmentPeriodMileage(equipment)
            emit(true)
        }
    }

    /** 删除装备 */
    suspend fun deleteEquipment(id: String): Flow<Boolean> {
        return flow {
            // The request bean carries only the encrypted member id and the equipment id.
            val equipment = EquipmentBean(
                memberId = mUidEncrypted,
                id = id
            )
            NewApiService.create().deleteEquipment(equipment)
            emit(true)
        }
    }

    /** 激活/去激活装备，成功后其余装备的激活状态置为0 */
    fun toggleActivatedStatus(id: String, intentStatus: Int): Flow<Boolean> = flow {
        val equipment = EquipmentBean(
            memberId = mUidEncrypted,
            id = id,
            isActivated = intentStatus
        )
        NewApiService.getInstance().toggleEquipmentActivated(equipment)
        // This runs only after the API call succeeds. The target item gets intentStatus and every
        // other item gets 0. For example, activating b in [a=1, b=0] gives [a=0, b=1], and passing
        // 0 leaves every item at 0. The retired list is not changed.
        equipmentList = equipmentList.map {
            val activatedStatus = if (it.id == id) intentStatus else 0
            it.copy(isActivated = activatedStatus)
        }
        emit(true)
    }

    /** 禁用/启用报废状态 */
    fun toggleRetiredStatus(id: String, intentStatus: Int): Flow<Boolean> = flow {
        val equipment = EquipmentBean(
            memberId = mUidEncrypted,
            id = id,
            isRetired = intentStatus
        )
        // Neither local list is updated here. refreshList re-fetches both lists.
        NewApiService.create().toggleEquipmentRetired(equipment)
        emit(true)
    }

    /** 刷新数据 */
    fun refreshList() {
        // Unlike init, this leaves isLoading unchanged.
        viewModelScope.launch {
            awaitAll(
                async { requestEquipmentList() },
                async { requestRetiredEquipmentList() },
            )
        }
    }
}
