/*
 * Returns the activity's default view model factory on every call, for use by a view model
 * delegate.
 */
package com.melnevel.globalapp.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 由 ViewModel 委托使用的 Factory 提供者。 */
internal class DynamicTrackFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
