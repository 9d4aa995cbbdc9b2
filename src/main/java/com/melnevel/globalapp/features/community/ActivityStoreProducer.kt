/*
 * Points ViewModel lookups at the host activity's store, so fragments of that activity share
 * instances.
 */
package com.melnevel.globalapp.features.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val thisFragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisFragment.requireActivity().viewModelStore
    }
}
