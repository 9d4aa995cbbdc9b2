package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

/** One page of the equipment pager: page 0 the active equipment, page 1 the retired. */
internal class EquipmentPagerPage(
	private val activity: EquipmentManagementActivity,
	private val navigator: NavHostController,
	private val equipmentItems: LazyPagingItems<EquipmentBean>,
	private val onEditClick: () -> Unit,
	private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>,
	private val scope: CoroutineScope,
) {
	@Composable
	operator fun invoke(page: Int) {
		// Retiring or restoring moves an item between the two lists, so both reload.
		val toggleRetired = ToggleRetiredAction(scope, activity, equipmentItems, retiredEquipmentItems)
		// Page 0 lists active equipment (type 0) with edit and mileage reset. Page 1 lists retired
		// equipment (type 1) with delete. Any other index composes nothing.
		when (page) {
			0 -> activity.EquipmentLazyList(
				navigator = navigator,
				lazyPagingItems = equipmentItems,
				isRetiredList = 0,
				onEditClick = onEditClick,
				onResetMillage = RefreshItemsAction(scope, equipmentItems),
				onRetiredStatusChange = toggleRetired,
			)

			// Delete refreshes only the retired list.
			1 -> activity.EquipmentLazyList(
				navigator = navigator,
				lazyPagingItems = retiredEquipmentItems,
				isRetiredList = 1,
				onRetiredStatusChange = toggleRetired,
				onItemDelete = DeleteEquipmentHandler(scope, activity, retiredEquipmentItems),
			)
		}
	}
}
