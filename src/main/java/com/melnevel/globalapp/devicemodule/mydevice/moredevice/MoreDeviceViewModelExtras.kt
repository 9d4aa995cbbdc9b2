/*
 * Produces CreationExtras for building the view model. The caller's producer is used when present
 * and when it returns non-null; otherwise the activity's default extras are used.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建VM 的 CreationExtras
 */
class MoreDeviceViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
