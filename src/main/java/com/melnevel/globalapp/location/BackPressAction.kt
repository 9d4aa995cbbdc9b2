/*
 * Routes a UI back action through the activity's back-press dispatcher, so registered back
 * callbacks run.
 */
package com.melnevel.globalapp.location

class BackPressAction(
    private val activity: LocationSearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
