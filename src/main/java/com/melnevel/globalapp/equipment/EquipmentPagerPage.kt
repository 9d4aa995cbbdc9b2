package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class EquipmentPagerPage(
	private val activity: EquipmentManagementActivity,
	private val navigator: NavHostController,
	private val equipmentItems: LazyPagingItems<EquipmentBean>,
	private val onEditClick: () -> Unit,
	private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>,
	private val scope: CoroutineScope,
) : @Composable PagerScope.(Int, Composer?, Int) -> Unit {
	override fun invoke(
		pagerScope: PagerScope,
		page: Int,
		composer: Composer?,
		changed: Int,
	) {
		// Page 0 lists active equipment (type 0) with add and edit. Page 1 lists retired equipment
		// (type 1) with delete. Any other index composes nothing.
		when (page) {
			0 -> activity.EquipmentLazyList(
				navigator = navigator,
				items = equipmentItems,
				type = 0,
				onItemClick = onEditClick,
				onAddClick = EquipmentAddAction(scope, equipmentItems),
				itemContent = null,
				onClearClick = null,
			)

			// Item content here is given both the active and retired lists, while delete refreshes
			// only the retired one.
			1 -> activity.EquipmentLazyList(
				navigator = navigator,
				items = retiredEquipmentItems,
				type = 1,
				onItemClick = null,
				onAddClick = null,
				itemContent = EquipmentItemsContent(scope, activity, equipmentItems, retiredEquipmentItems),
				onClearClick = DeleteEquipmentHandler(scope, activity, retiredEquipmentItems),
			)
		}
	}
}
