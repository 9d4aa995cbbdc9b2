/*
 * Supplies the activity's default ViewModelProvider.Factory as a function value for ViewModel
 * lookup.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Producer for ViewModel factory in ComponentActivity.
 */
class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read on every call.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
