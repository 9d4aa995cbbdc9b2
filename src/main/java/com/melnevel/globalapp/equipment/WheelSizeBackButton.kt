package com.melnevel.globalapp.equipment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The wheel size screen's back button: the back icon, going back through the activity. */
internal class WheelSizeBackButton(
	private val activity: EquipmentManagementActivity,
) {
	@Composable
	operator fun invoke() {
		// The click handler is remembered per activity, so recomposition reuses one instance
		// instead of allocating a new one.
		IconButton(
			onClick = remember(activity) { WheelSizeBackAction(activity) },
			content = wheelSizeBackIcon
		)
	}
}
