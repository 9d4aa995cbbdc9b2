package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 获取当前Fragment所属Activity的ViewModelStore
 *
 * @see ViewModelStore
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {
    /**
     * Throws if the fragment is not attached, so invoke only while attached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
