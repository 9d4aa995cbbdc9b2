/*
 * Opens the note-name editing page; when no note name is loaded yet, it also requests the user's
 * club info, but navigates either way.
 */
package com.melnevel.globalapp.features.club.home

import androidx.navigation.NavController

class ModifyNoteNameClick(
    private val activity: ClubHomeActivity,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.noteNameState.isEmpty()) {
            activity.viewModel.getMyInfoInClub()
        }

        navController.navigate("modify_note_name_page")
    }

}
