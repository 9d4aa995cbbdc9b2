/*
 * Sends an activation-status change for one equipment item through the view model. The busy flag
 * stays raised until the request ends, any error is toasted and emitted values are discarded.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal class ToggleEquipmentActivation(
    private val bean: EquipmentBean,
    private val activity: MyEquipmentActivity
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id returns before the busy flag is set, so no request is sent and the flag stays
        // unchanged.
        val id = bean.id ?: return
        activity.viewModel.isRequesting.postValue(true)
        activity.viewModel.toggleActivatedStatus(
            id,
            1
        )
            .catch { it.toastErrorMessage() }
            .onCompletion { activity.viewModel.isRequesting.postValue(false) }
            .collectLatest { }
    }
}
