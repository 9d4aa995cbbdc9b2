/*
 * Restores retired equipment to service: the callback launches in the activity's lifecycle scope,
 * sends status 0 through the same view-model call used for retiring, then refreshes the list and
 * shows a success toast.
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

internal class ToggleRetiredHandler(private val activity: MyEquipmentActivity) : (EquipmentBean) -> Unit {
    override fun invoke(bean: EquipmentBean) {
        // 恢复为可用
        activity.lifecycleScope.launch {
            // Without an id nothing is sent and the busy flag is never raised.
            val id = bean.id ?: return@launch
            activity.viewModel.isRequesting.postValue(true)
            activity.viewModel.toggleRetiredStatus(id, 0)
                .catch { it.toastErrorMessage() }
                .onCompletion { activity.viewModel.isRequesting.postValue(false) }
                .collectLatest {
                    // This runs only for emitted values, so a failed request skips both the
                    // refresh and the success toast.
                    activity.viewModel.refreshList()
                    ToastUtils.showShort(R.string.comeback_suc)
                }
        }
    }
}
