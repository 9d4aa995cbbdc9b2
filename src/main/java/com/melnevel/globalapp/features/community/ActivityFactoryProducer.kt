/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built the way the
 * activity builds them.
 */
package com.melnevel.globalapp.features.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val thisFragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return thisFragment.requireActivity().defaultViewModelProviderFactory
    }
}
