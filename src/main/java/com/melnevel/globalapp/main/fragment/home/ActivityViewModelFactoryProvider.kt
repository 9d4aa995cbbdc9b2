package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the host activity's default ViewModel factory.
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached, because requireActivity has no activity to
        // return.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
