/*
 * Returns the activity's view model store on each call, so view models obtained through it are
 * kept in that activity's store.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the [ComponentActivity]'s view model store. */
private class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
