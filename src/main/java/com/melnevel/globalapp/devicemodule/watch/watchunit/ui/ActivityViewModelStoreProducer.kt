/*
 * Supplies the activity's ViewModelStore as a function value, so ViewModels are scoped to that
 * activity.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Producer for ViewModelStore in ComponentActivity.
 */
class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read at call time, not captured at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
