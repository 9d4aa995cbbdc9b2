/*
 * Supplies the activity's default view-model factory, read from the activity on each invocation
 * rather than cached.
 */
package com.melnevel.globalapp.activity.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
