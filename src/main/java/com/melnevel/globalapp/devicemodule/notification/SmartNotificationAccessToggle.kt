/*
 * Handles the notification-access switch: switching on starts a permission flow through the
 * activity, and switching off clears the view model's access flag.
 */
package com.melnevel.globalapp.devicemodule.notification

internal class SmartNotificationAccessToggle(
    private val activity: SmartNotificationsActivity,
    private val viewModel: SmartNotificationsViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(
        isOn: Boolean,
    ) {
        if (isOn) {
            // Listener access must be granted first, and only after that are the runtime
            // permissions requested.
            if (!activity.isNotificationServiceEnabled()) {
                activity.openNotificationListenerSettings()
            } else {
                activity.requestReadPhoneStateAndReadContactsPermissions()
            }
        } else {
            viewModel.setNotificationAccessPermission(false)
        }
    }
}
