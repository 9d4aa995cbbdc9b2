/*
 * Exposes the activity's default ViewModel factory as a function value; the property is read anew
 * on every invocation, not captured at construction.
 */
package com.melnevel.globalapp.laboratory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 获取 defaultViewModelProviderFactory。 */
class DefaultViewModelFactoryProvider(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
