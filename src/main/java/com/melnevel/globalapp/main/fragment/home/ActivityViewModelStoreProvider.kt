/*
 * Returns the host activity's ViewModelStore, so view models requested from a fragment are shared
 * with that activity and its other fragments.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 获取当前Fragment所属Activity的ViewModelStore
 *
 * @see ViewModelStore
 */
internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
