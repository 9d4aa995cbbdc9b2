/*
 * Hands out the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
