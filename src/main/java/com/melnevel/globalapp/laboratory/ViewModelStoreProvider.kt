/*
 * Returns the activity's ViewModelStore as a function value, reading the property on each
 * invocation rather than at construction.
 */
package com.melnevel.globalapp.laboratory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 获取 ViewModelStore。 */
class ViewModelStoreProvider(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
