/*
 * Returns the activity's ViewModelStore when called, so lazy ViewModel lookups stay bound to that
 * activity.
 */
package com.melnevel.globalapp.notice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GenericNoticeViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
