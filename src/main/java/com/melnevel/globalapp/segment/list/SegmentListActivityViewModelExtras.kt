/*
 * Supplies CreationExtras for lazy view model creation. It uses the given producer's result when a
 * producer exists, and otherwise the activity's default extras.
 */
package com.melnevel.globalapp.segment.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 懒加载
 */
internal class SegmentListActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
