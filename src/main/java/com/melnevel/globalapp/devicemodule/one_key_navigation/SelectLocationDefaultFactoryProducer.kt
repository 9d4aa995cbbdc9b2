/*
 * Supplies the activity's default view model factory as a plain function, so it can be passed
 * wherever a factory-producing lambda is expected.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The default [ViewModelProvider.Factory] provider of the activity.
 */
@Suppress("UnnecessaryLambda")
class SelectLocationDefaultFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator
    fun invoke() = activity.defaultViewModelProviderFactory
}
