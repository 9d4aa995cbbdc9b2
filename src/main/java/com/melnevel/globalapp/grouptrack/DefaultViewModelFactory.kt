/*
 * Returns the activity's default ViewModel factory each time it is called, for use as a
 * factory-producer function.
 */
package com.melnevel.globalapp.grouptrack

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
