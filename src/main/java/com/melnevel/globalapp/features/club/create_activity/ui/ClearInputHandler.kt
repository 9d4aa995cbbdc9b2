/*
 * A no-argument callback that empties the view model's search input text.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class ClearInputHandler(private val activity: ChooseMeetingPointActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.inputTextState = ""
    }
}
