/*
 * Deletes an equipment item by id in a coroutine; on success it reloads the retired list, and on
 * failure it shows a network error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteEquipmentHandler(
	private val scope: CoroutineScope,
	private val activity: EquipmentManagementActivity,
	private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>,
) : (String) -> Unit {
	override fun invoke(id: String) {
		scope.launch {
			if (activity.viewModel.deleteEquipment(id)) {
				retiredEquipmentItems.refresh()
			} else {
				// The toast switches to the main dispatcher, whatever dispatcher the scope uses.
				withContext(Dispatchers.Main) {
					NetworkErrorToast(activity)()
				}
			}
		}
	}
}
