/*
 * Lazy source of the ViewModel factory: each call reads the activity's current default factory
 * instead of caching one.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class RoadBookSearchActivityViewModelFactoryProducer(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
