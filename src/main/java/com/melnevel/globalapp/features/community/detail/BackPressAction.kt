/*
 * A back action that goes through the activity's back-press dispatcher, so any registered back
 * callbacks receive it.
 */
package com.melnevel.globalapp.features.community.detail

internal class BackPressAction(private val activity: CommunityNewsDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
