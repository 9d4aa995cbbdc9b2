/*
 * Supplies the activity's default ViewModel factory through a no-argument function, for callers
 * that expect a factory-producing lambda.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DetailClubActivityInitViewModel1(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory

    }
}
