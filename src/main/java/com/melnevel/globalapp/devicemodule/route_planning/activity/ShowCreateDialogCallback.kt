package com.melnevel.globalapp.devicemodule.route_planning.activity

/**
 * Opens the create dialog.
 *
 * @param activity The RoadBookListActivity instance.
 */
internal class ShowCreateDialogCallback(
    private val activity: RoadBookListActivity
) : () -> Unit {
    override fun invoke() {
        // Takes no arguments; all state comes from the activity at call time.
        activity.showCreateDialog()
    }
}
