/*
 * Draws the customize row of the wheel size list; a size matching no preset shows in millimetres
 * on a grey background, and a click opens custom entry.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

/** The "customize" row at the head of the wheel size list; it opens the custom size dialog. */
internal class WheelSizeItem(
	private val activity: EquipmentManagementActivity,
	private val isShowCustomWheelSize: MutableState<Boolean>,
	private val wheelSize: MutableState<Int>,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// A size counts as customized when no preset pair's first value equals it, so 700 with no
		// 700 preset shows "700 mm".
		val isCustomized = activity.viewModel.tierSizePairs.none { it.first == wheelSize.value }
		activity.ItemSettingRow(
			parameterName = activity.getString(R.string.customize),
			isWithStar = false,
			value = if (isCustomized) "${wheelSize.value} mm" else "",
			backgroundColor = if (isCustomized) Color(0xFFF9F9F9) else Color.White,
			onClick = remember(isShowCustomWheelSize) { ShowCustomWheelSizeAction(isShowCustomWheelSize) }
		)
	}
}
