package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStore] producer for the `viewModels` delegate used in initViewModel.
 */
class InitViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * ViewModels created through this producer are kept in the activity's own store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
