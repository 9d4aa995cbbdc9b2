/*
 * Returns the activity's ViewModelStore on each call, so view models resolved through it are
 * scoped to that activity.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
