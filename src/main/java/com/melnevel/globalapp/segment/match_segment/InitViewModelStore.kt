/*
 * Returns the activity's own view model store on each call, so created view models are kept there.
 */
package com.melnevel.globalapp.segment.match_segment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class InitViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
