/*
 * Returns the activity's view-model store on each call, as a zero-argument function.
 */
package com.melnevel.globalapp.location

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
