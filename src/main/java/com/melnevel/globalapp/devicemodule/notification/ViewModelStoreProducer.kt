/*
 * Supplies the activity's ViewModelStore on each invoke, so ViewModels are kept in that activity's
 * store.
 */
package com.melnevel.globalapp.devicemodule.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
