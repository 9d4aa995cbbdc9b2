/*
 * Handles name edits: a value over the limit is dropped, so the view model keeps its previous
 * name.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

// Accepts names of at most 18 characters
private class ActivityNameInput(
    private val activity: CreateActivityActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 18) {
            activity.viewModel.setActivityName(value)
        }
    }
}
