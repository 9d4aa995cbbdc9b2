/*
 * Returns the activity's own ViewModelStore on each call, so view models created through it are
 * kept in that store.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// 基于 ComponentActivity 的 ViewModelStore 提供者
internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
