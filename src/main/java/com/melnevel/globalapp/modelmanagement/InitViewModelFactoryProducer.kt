/*
 * Hands back the activity's default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class InitViewModelFactoryProducer (
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
