/*
 * Supplies the activity's default view model factory on each call, for use when looking up view
 * models.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ClubCreateViewModelFactoryProvider(
	private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
