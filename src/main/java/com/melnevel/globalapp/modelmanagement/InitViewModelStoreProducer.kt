/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels are kept in that
 * activity's store.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InitViewModelStoreProducer(
    private val activity: ComponentActivity
): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
