/*
 * Opens the club activity list screen from the club home screen, handing it the captain flag read
 * from the home view model.
 */
package com.melnevel.globalapp.features.club.home

import android.content.Intent
import com.melnevel.globalapp.features.club.activitylist.ClubActivityListActivity

class ActivityListClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ClubActivityListActivity::class.java)
        intent.putExtra("is_captain", activity.viewModel.isCaptain)
        activity.clubHomeActivityLauncher.launch(intent)

    }

}
