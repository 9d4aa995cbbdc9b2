/*
 * A function object that returns the activity's default ViewModelProvider.Factory, so view models
 * are created by that activity's own factory.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 创建VM的工厂
 */
class MoreDeviceViewModelFactory(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
