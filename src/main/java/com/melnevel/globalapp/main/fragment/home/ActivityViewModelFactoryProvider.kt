/*
 * Hands a fragment its host activity's default ViewModel factory for activity-scoped view models;
 * invoking it before the fragment is attached throws.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 获取Activity的ViewModel Factory实例调用创建函数
 *
 * @see ViewModelProvider.Factory
 */
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
