/*
 * Supplies the ViewModelStore by returning the given activity's viewModelStore each time it is
 * invoked.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
