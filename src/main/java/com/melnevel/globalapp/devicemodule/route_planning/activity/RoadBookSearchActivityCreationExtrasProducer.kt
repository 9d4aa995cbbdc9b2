/*
 * Supplies ViewModel creation extras: the given producer's result when a producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class RoadBookSearchActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
