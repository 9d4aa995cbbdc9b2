/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it afresh on each invoke.
 */
package com.melnevel.globalapp.devicemodule.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
