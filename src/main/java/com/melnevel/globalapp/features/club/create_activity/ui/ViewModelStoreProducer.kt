/*
 * Supplies the activity's view model store, read from the activity on each invocation.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.activity.ComponentActivity

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
