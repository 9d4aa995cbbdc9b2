/*
 * Hands out the hosting activity's ViewModel store, so ViewModels obtained through it live in the
 * activity's scope.
 */
package com.melnevel.globalapp.features.yearreport

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
