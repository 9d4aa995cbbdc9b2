/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, so it can stand in
 * for a factory-producer lambda.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
