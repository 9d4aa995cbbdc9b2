/*
 * Returns the activity's own ViewModelStore, which scopes any view models kept there to that
 * activity.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 创建VM 的store
 */
class MoreDeviceViewModelStore(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
