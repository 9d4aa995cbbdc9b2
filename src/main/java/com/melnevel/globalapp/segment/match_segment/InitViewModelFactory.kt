/*
 * Hands back the activity's default view model factory each time it is invoked, for use when a
 * view model is created.
 */
package com.melnevel.globalapp.segment.match_segment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class InitViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
