/*
 * Returns the activity's own view model store, so view models looked up through it are scoped to
 * that activity.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ClubCreateViewModelStoreProvider(
	private val activity: ComponentActivity
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
