/*
 * Returns the activity's own ViewModelStore on each call, so view models created through it share
 * the activity's lifetime.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class RoadBookSearchActivityViewModelStoreProducer(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
