/*
 * Supplies the activity's default ViewModel factory on demand, as the factory argument of a lazy
 * ViewModel lookup.
 */
package com.melnevel.globalapp.notice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GenericNoticeViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
