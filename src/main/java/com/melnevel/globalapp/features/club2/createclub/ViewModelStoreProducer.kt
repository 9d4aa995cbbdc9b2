/*
 * Returns the activity's own ViewModelStore, so view models obtained through it are scoped to the
 * activity.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
