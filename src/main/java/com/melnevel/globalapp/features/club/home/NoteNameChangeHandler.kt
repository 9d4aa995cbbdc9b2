package com.melnevel.globalapp.features.club.home

/**
 * Text-change callback; only names of at most 18 characters reach the view model.
 */
class NoteNameChangeHandler(private val activity: ClubHomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 18 characters is ignored
        if (it.length <= 18) {
            activity.viewModel.noteNameState = it
        }
    }

}
