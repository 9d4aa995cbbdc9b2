/*
 * Exposes the activity's default view model factory as a no-argument function, usable wherever a
 * factory producer lambda is expected.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
