/*
 * Leaves the screen, telling onBack whether the view model marks the club as edited.
 */
package com.melnevel.globalapp.features.club2.deatilClub

class ClubDetailBackAction(
    private val activity: ClubDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBack(activity.viewModel.isEdited)
    }
}
