/*
 * Sends a back click through the activity's back dispatcher, so registered callbacks run first.
 */
package com.melnevel.globalapp.features.club.home

class BackClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
