/*
 * Wraps a no-argument callback that sends a back action to the activity's onBackPressedDispatcher.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class BackPressHandler(
    private val activity: ChooseMeetingPointActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
