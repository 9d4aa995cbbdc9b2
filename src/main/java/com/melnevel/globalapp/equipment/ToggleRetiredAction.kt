/*
 * A callback that takes an equipment id and a target status and asks the activity's view model to
 * toggle the retired status. On success it refreshes both the active and retired paged lists. On
 * failure it shows a network-error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ToggleRetiredAction(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentItems: LazyPagingItems<EquipmentBean>,
    private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>
) : (String, Int) -> Unit {
    override fun invoke(id: String, intentStatus: Int) {
        scope.launch {
            val success = activity.viewModel.toggleRetiredStatus(id, intentStatus)
            if (success) {
                equipmentItems.refresh()
                retiredEquipmentItems.refresh()
            } else {
                // The toast is switched to the main dispatcher because the scope's own dispatcher
                // is not fixed here.
                withContext(Dispatchers.Main) {
                    activity.run { activity.getString(R.string.netwo_err).toast() }
                }
            }
        }
    }
}
