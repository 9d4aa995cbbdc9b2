/*
 * Retires equipment through a lifecycle-scoped callback that hands off to a suspend function,
 * which marks the item retired in the view model, shows errors as toasts, clears the busy flag and
 * refreshes the list.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class RetireEquipmentHandler(private val activity: MyEquipmentActivity) : (EquipmentBean) -> Unit {
    override fun invoke(bean: EquipmentBean) {
        activity.lifecycleScope.launch {
            retireEquipment(bean, activity)
        }
    }
}

/** Moves the equipment to the retired list and reloads both lists. */
internal suspend fun retireEquipment(bean: EquipmentBean, activity: MyEquipmentActivity) {
    val id = bean.id ?: return
    activity.viewModel.isRequesting.postValue(true)
    // Status 1 retires, while the restore handler passes 0 to the same call. Unlike delete and
    // restore, success here shows no toast.
    activity.viewModel.toggleRetiredStatus(id, 1)
        .catch { it.toastErrorMessage() }
        .onCompletion { activity.viewModel.isRequesting.postValue(false) }
        .collectLatest { activity.viewModel.refreshList() }
}
