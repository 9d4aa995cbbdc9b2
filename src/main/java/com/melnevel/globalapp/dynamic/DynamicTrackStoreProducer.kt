/*
 * Gives a view model delegate the activity's own ViewModelStore, which scopes the view models to
 * that activity.
 */
package com.melnevel.globalapp.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 由 ViewModel 委托使用的 Store 提供者。 */
internal class DynamicTrackStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
