/*
 * Clears one equipment item's distance through the activity's view model. It raises the busy flag
 * while the request runs and reloads the list after the request succeeds.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class ClearDistanceHandler(private val activity: MyEquipmentActivity) : (EquipmentBean) -> Unit {

    override fun invoke(bean: EquipmentBean) {
        activity.lifecycleScope.launch {
            activity.viewModel.isRequesting.postValue(true)
            // onCompletion runs after success, failure or cancellation, so the busy flag always
            // drops; catch only toasts the error, so a failed request skips the refresh.
            activity.viewModel
                .clearDistance(bean)
                .catch { it.toastErrorMessage() }
                .onCompletion { activity.viewModel.isRequesting.postValue(false) }
                .collectLatest {
                    activity.viewModel.refreshList()
                }
        }
    }
}
