/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it afresh
 * on every call rather than caching it.
 */
package com.melnevel.globalapp.segment.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 懒加载
 */
internal class SegmentListActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
