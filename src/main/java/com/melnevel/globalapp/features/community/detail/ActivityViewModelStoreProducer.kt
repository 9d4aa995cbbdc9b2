/*
 * Exposes the activity's view model store as a no-argument function, so resolved view models are
 * scoped to that activity.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
