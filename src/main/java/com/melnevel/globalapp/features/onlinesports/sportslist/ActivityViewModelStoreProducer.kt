/*
 * Gives the activity's own ViewModelStore on each call, so ViewModels stored through it share that
 * activity's scope.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
