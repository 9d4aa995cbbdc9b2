/*
 * Deletes one piece of equipment when invoked: in the activity's lifecycle scope it raises the
 * view model's busy flag, runs the delete flow, then reloads the list and shows a success toast.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class DeleteEquipmentHandler(private val activity: MyEquipmentActivity, private val bean: EquipmentBean) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A null id returns before the busy flag is set, so nothing is sent and nothing is
            // left showing as busy.
            val id = bean.id ?: return@launch
            activity.viewModel.isRequesting.postValue(true)
            // Errors are shown as a toast, and onCompletion clears the busy flag after success,
            // failure or cancellation alike.
            activity.viewModel.deleteEquipment(id)
                .catch { it.toastErrorMessage() }
                .onCompletion { activity.viewModel.isRequesting.postValue(false) }
                .collectLatest {
                    activity.viewModel.refreshList()
                    ToastUtils.showShort(R.string.del_success)
                }
        }
    }
}
