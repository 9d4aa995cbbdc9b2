/*
 * Supplies ViewModel creation extras, preferring the caller's producer and otherwise using the
 * host activity's defaults.
 */
package com.melnevel.globalapp.features.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisFragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls back to the activity's extras.
        return extrasProducer?.invoke() ?: thisFragment.requireActivity().defaultViewModelCreationExtras
    }
}
