/*
 * Draws the wheel size screen's title, the wheel diameter string resource, in the theme's
 * subtitle1 style.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class WheelSizeTitle(
	private val activity: EquipmentManagementActivity,
) {
	@Composable
	operator fun invoke() {
		Text(
			text = activity.getString(R.string.wheel_diameter),
			style = typography.subtitle1
		)
	}
}
