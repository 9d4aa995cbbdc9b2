/*
 * Supplies CreationExtras as a function value, using the given producer when there is one and
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.laboratory

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** 获取 CreationExtras，未提供时使用 defaultViewModelCreationExtras。 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When a producer is given, its result is returned as is and the activity default is never
        // read.
        extrasProducer?.let { return it() }
        return owner.defaultViewModelCreationExtras
    }
}
