/*
 * Supplies the activity's own ViewModelStore, read afresh from the activity on each invocation.
 */
package com.melnevel.globalapp.activity.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
