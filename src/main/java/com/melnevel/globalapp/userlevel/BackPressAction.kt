/*
 * Wraps the activity's back-press handling as a no-argument callback.
 */
package com.melnevel.globalapp.userlevel

internal class BackPressAction(private val activity: BadgesListActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
