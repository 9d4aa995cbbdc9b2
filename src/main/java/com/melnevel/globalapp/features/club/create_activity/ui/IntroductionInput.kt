/*
 * Handles introduction edits: any value over the limit is dropped, leaving the view model's
 * current introduction unchanged.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

// Accepts introductions of at most 500 characters
private class IntroductionInput(
    private val activity: CreateActivityActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 500) {
            activity.viewModel.setActivityIntroduction(value)
        }
    }
}
