/*
 * Reacts to a save result: null does nothing, true shows the saved toast, false shows the failure
 * toast, and both non-null cases then finish the activity.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import com.melnevel.globalapp.R

internal class WatchUnitSaveLambda(private val activity: WatchUnitSettingActivity) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        isSuccess?.let {
            val toastId = when (it) {
                true -> R.string.saved
                else -> R.string.save_fail
            }
            activity.run { getString(toastId).toast() }
            activity.finish()
        }
    }
}
