/*
 * Supplies the activity's default view-model factory, reading it from the activity at each call
 * rather than capturing it at construction.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 基于 ComponentActivity 的 ViewModelFactory 提供者
internal class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
