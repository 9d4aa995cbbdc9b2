/*
 * Supplies the activity's default ViewModelProvider.Factory through a no-argument function; each
 * call reads the activity's property at that moment.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 获取ViewModel工厂(默认实现)
 *
 * 提供ViewModel的创建工厂
 */
internal class DefaultViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
