/*
 * Callback that delegates to the activity's addImage each time it runs.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private class AddImageAction(
    private val activity: CreateActivityActivity
) : () -> Unit {
    override fun invoke() {
        activity.addImage()
    }
}
