package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InitViewModelStoreProducer(private val activity: ComponentActivity) :
    () ->
    ViewModelStore {
    /**
     * Returns the activity's store, so view models are scoped to the activity.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
