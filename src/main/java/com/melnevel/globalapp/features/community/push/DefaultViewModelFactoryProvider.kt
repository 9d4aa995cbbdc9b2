/*
 * Wraps the activity's default ViewModelProvider.Factory as a function object, reading it from the
 * activity on each invocation.
 */
package com.melnevel.globalapp.features.community.push

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
