/*
 * Settings action that hands a cache clear to the activity's view model.
 */
package com.melnevel.globalapp.features.my.settings

internal class ClearCacheAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.clearCache()
    }
}
