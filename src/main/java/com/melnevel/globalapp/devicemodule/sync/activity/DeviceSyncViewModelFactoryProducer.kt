/*
 * Returns the activity's default view-model factory, reading it each time it is invoked rather
 * than when constructed.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DeviceSyncViewModelFactoryProducer(
    private val componentActivity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = componentActivity.defaultViewModelProviderFactory
}
