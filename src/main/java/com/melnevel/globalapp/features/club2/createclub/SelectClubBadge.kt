/*
 * Invokable action that syncs the badge list's selection with the current avatar, then opens the
 * emblem page.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.navigation.NavHostController
import com.melnevel.globalapp.core.ClubBadgeBean

class SelectClubBadge(private val activity: CreateClubActivity, private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        // Marks the first badge whose ossId equals the avatar's; if none matches,
        // clearClubBadgeSelectedStatus runs instead.
        activity.viewModel.clubBadgeListState.find {
            it.ossId == activity.viewModel.clubAvatarState?.ossId
        }?.let {
            activity.viewModel.updateClubBadgeList(it.copy(isSelected = true))
        } ?: activity.viewModel.clearClubBadgeSelectedStatus()
        // Runs after either branch, so the emblem page opens with the selection already updated.
        navController.navigate("page_club_emblem")
    }
}
