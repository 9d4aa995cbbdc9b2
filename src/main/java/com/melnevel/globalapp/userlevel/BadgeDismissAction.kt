/*
 * Closes the stored detail fragment, if there is one, and then clears the selected badge.
 */
package com.melnevel.globalapp.userlevel

internal class BadgeDismissAction(private val activity: BadgesListActivity) : () -> Unit {
    override fun invoke() {
        if (activity.badgeFragment != null) {
            activity.badgeFragment?.dismiss()
        }
        activity.clickBadge = null
    }
}
