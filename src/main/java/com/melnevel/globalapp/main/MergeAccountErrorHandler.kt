/*
 * Shows each error string as a toast through the activity.
 */
package com.melnevel.globalapp.main

internal class MergeAccountErrorHandler(
    private val activity: MainActivity
    ) : (String) -> Unit {
    override fun invoke(error: String) {
        activity.run { error.toast() }
    }
}
