/*
 * Yields view model creation extras: the result of the given producer when one is supplied,
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ClubCreateViewModelExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
