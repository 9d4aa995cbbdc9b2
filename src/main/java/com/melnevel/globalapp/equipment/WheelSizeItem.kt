package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

internal class WheelSizeItem(
	private val activity: EquipmentManagementActivity,
	private val isShowCustomWheelSize: MutableState<Boolean>,
	private val wheelSize: MutableState<Int>,
) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
	override fun invoke(scope: LazyItemScope, composer: Composer?, i: Int) {
		// A size is customized when no preset pair has it as first value; with presets 2096 and
		// 2105, a value of 2100 is customized.
		val isCustomized = !mutableListOf(
			*activity.viewModel.tierSizePairs.map { it.first }.toTypedArray()
		).contains(wheelSize.value)
		activity.ItemSettingRow(
			text = activity.getString(R.string.customize),
			trailingIcon = null,
			hasArrow = false,
			trailingText = if (isCustomized) "${wheelSize.value} mm" else "",
			color = if (isCustomized) Color(0xFFF9F9F9) else Color.White,
			onClick = remember(isShowCustomWheelSize) { ShowCustomWheelSizeAction(isShowCustomWheelSize) }
		)
	}
}
