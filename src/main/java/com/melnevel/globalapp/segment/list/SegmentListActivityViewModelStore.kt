/*
 * Returns the activity's ViewModelStore on every call, so lazy view model lookup uses the store
 * scoped to that activity.
 */
package com.melnevel.globalapp.segment.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 懒加载
 */
internal class SegmentListActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
