/*
 * Shows the localized wheel diameter title as bold 18sp text in the subtitle1 style, with the
 * explicit size and weight overriding the style's own.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class WheelSizeTitleText(
	private val activity: WheelSizeSelectActivity
) {
	@Composable
	operator fun invoke() {
		val text: String = activity.getString(R.string.wheel_diameter)
		Text(
			text = text, 
			fontSize = 18.sp, 
			fontWeight = FontWeight.Bold, 
			style = typography.subtitle1
			)
	}
}
