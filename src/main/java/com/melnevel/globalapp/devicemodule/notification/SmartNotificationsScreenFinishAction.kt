/*
 * Zero-argument callback that finishes the held activity each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.notification

internal class SmartNotificationsScreenFinishAction(
    private val activity: SmartNotificationsActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
