/*
 * Routes a back tap through the activity's dispatcher, so any enabled back callbacks run first.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private class BackPressAction(
    private val activity: CreateActivityActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
