package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 获取Activity的ViewModel Factory实例调用创建函数
 *
 * @see ViewModelProvider.Factory
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached, because requireActivity has no activity to
        // return.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
