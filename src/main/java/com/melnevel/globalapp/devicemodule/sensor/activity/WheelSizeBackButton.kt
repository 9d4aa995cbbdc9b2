/*
 * Draws a back arrow button whose click finishes the wheel size activity; the icon has no content
 * description.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class WheelSizeBackButton(
	private val activity: WheelSizeSelectActivity, 
	private val dirty: Int
) {
	@Composable
	operator fun invoke() {
		// Closes the screen without returning a result
		IconButton(
			onClick = remember(activity) { 
				// Remembered per activity, so recompositions reuse the same click action instance.
				FinishActivityAction(activity) 
			}, 
			content = { 
				Icon(Icons.Filled.ArrowBack, contentDescription = null) 
			}
			)
	}
}
