package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the host activity's ViewModelStore so the ViewModel is scoped to the activity.
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {
    /**
     * Throws if the fragment is not attached, so invoke only while attached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
