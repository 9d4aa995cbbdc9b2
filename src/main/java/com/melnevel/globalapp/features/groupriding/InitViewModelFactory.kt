/*
 * Supplies a ViewModel factory on demand by returning the wrapped activity's default factory on
 * each call.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class InitViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
