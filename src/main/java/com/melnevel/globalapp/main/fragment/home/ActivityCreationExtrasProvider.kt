package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the given extras producer if it yields a value, otherwise the activity's default creation extras.
class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall back to the activity's
        // default extras.
        var extras = if (this.extrasProducer != null) this.extrasProducer.invoke() as CreationExtras? else null
        if (extras == null) {
            extras = this.fragment.requireActivity().defaultViewModelCreationExtras
        }
        // Never null here, because requireActivity throws rather than returning null when the
        // fragment is detached.
        return extras!!
    }
}
