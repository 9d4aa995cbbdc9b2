/*
 * Supplies the wrapped activity's ViewModelStore on demand, reading it from the activity on every
 * call.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InitViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
