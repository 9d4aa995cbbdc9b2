/*
 * Supplies the composable content of the create-activity screen as a function object. It fills the
 * available space with a white surface and draws the activity's ClubCreateActivityScreen inside
 * it, so all screen state comes from that activity.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

internal class ClubCreateActivityContent(
	private val activity: ClubCreateActivityActivity
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Surface(
			modifier = Modifier
				.fillMaxSize()
				.background(colorResource(R.color.white))
		) {
			activity.ClubCreateActivityScreen()
		}
	}
}
