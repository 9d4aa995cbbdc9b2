/*
 * Supplies the activity's ViewModelStore as a function, read fresh on each call, so view models
 * using it are scoped to that activity.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The [ViewModelStore] of the activity.
 */
@Suppress("UnnecessaryLambda")
class SelectLocationViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override operator
    fun invoke() = activity.viewModelStore
}
