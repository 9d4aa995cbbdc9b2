/*
 * Dialog callback that ignores the dialog it receives and asks the activity to delete all search
 * history.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class RoadBookSearchActivityDeleteHistoryListener(
    private val activity: RoadBookSearchActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.deleteAllSearchHistory()
    }
}
