/*
 * A function object that asks the activity to show its pop dialog when invoked.
 */
package com.melnevel.globalapp.features.community.detail

internal class PopDialogAction(private val activity: CommunityNewsDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.showPopDialog()
    }
}
