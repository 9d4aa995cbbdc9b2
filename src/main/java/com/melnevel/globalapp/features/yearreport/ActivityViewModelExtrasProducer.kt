/*
 * Supplies ViewModel creation extras from the given producer or, when that producer is null, from
 * the hosting activity's defaults, which requires an attached fragment.
 */
package com.melnevel.globalapp.features.yearreport

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
