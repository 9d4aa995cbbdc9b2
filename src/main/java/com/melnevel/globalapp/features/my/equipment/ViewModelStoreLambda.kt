/*
 * Lazily returns the activity's view-model store when invoked, so view models are scoped to the
 * activity.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
