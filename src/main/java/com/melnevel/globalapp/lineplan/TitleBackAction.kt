/*
 * Callback that forwards to the activity's back-press handling.
 */
package com.melnevel.globalapp.lineplan

class TitleBackAction(
    private val activity: RoutePlanListActivity
):()->Unit {

    override operator fun invoke() {
        activity.onBackPressed()
    }
}
