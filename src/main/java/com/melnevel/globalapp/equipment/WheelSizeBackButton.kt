package com.melnevel.globalapp.equipment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

internal class WheelSizeBackButton(
	private val activity: EquipmentManagementActivity,
) : @Composable (Composer?, Int) -> Unit {
	override fun invoke(composer: Composer?, i: Int) {
		// The click handler is remembered per activity, so recomposition reuses one instance
		// instead of allocating a new one.
		IconButton(
			onClick = remember(activity) { WheelSizeBackAction(activity) },
			content = ComposableSingletonsEquipmentManagementActivityKt.lambda_5
		)
	}
}
