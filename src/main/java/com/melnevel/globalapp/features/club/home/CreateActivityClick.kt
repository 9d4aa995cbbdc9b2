/*
 * Opens the create-activity screen from the club home screen through that screen's start helper.
 */
package com.melnevel.globalapp.features.club.home

import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity

class CreateActivityClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        CreateActivityActivity.start(activity)
    }

}
