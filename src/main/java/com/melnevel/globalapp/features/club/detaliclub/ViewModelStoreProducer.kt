/*
 * Supplies the activity's ViewModelStore, reading it from the activity on each invoke.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
