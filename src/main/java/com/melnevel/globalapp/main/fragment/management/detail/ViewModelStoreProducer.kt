/*
 * Hands out the activity's ViewModelStore, so ViewModels obtained through it are scoped to that
 * activity.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
