/*
 * Fetches the user's equipment in the view model scope and publishes it through LiveData, with the
 * currently associated item flagged. The coroutine runs on viewModelScope's main dispatcher, so
 * the list is set through value directly.
 */
package com.melnevel.globalapp.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The user's equipment an activity can be associated with (ActivityAssociateToEquipmentDialog),
 * the one already associated marked selected.
 */
class ActivityAssociateToEquipmentViewModel : BaseViewModel() {
    /**
     * Updated only on success. A failed request is only logged and leaves the previous list in
     * place.
     */
    val equipmentList = MutableLiveData<List<ActivityEquipmentInfo>>()

    fun getEquipmentList(equipmentId: String?) {
        viewModelScope.launch {
            runCatching { NewApiService.getInstance().getActivityEquipmentList() }
                .onSuccess { response ->
                    val list = response.body()?.data ?: emptyList()
                    // A missing body gives an empty list. A null equipmentId matches only items
                    // whose id is also null.
                    list.forEach { it.isSelected = it.id == equipmentId }
                    equipmentList.value = list
                }
                .onFailure { LogUtils.e("getActivityEquipmentList failed: $it") }
        }
    }
}
