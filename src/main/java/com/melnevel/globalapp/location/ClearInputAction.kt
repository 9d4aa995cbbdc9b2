/*
 * Clears the search box by setting the view model's input text to empty.
 */
package com.melnevel.globalapp.location

class ClearInputAction(
    private val activity: LocationSearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.inputTextState = ""
    }
}
