/*
 * Renders the first row of the wheel size list. It shows a localized label and, while a custom
 * size is active, the current size in millimetres. A click sets the shared visibility flag through
 * ShowCustomWheelSizeAction, which opens the custom size input.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

internal class CustomWheelSizeItem(
	private val activity: WheelSizeSelectActivity, 
	private val isCustom: Boolean,
	private val isShowCustomWheelSizeState: MutableState<Boolean>,
	private val dirty: Int,
	private val wheelSizeState: MutableState<Int>
) {
	@Composable
	operator fun invoke(
		itemScope: LazyItemScope
	) {
		val text: String = activity.getString(R.string.customize)
		// Highlighted when a custom size is in use
		val textColor: Color = if (isCustom) {
			Color(0xFFF9F9F9)
		} else {
			Color.White
		}
		// Empty when no custom size is in use; a size of 2100 shows as "2100 mm".
		val value: String = if (isCustom) {
			"${wheelSizeState.value} mm"
		} else {
			""
		}
		activity.ItemSettingRow(
			text, 
			false, 
			value, 
			textColor, 
			remember(isShowCustomWheelSizeState) { 
				ShowCustomWheelSizeAction(isShowCustomWheelSizeState = isShowCustomWheelSizeState) 
			}
			)
	}
}
