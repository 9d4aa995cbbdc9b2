/*
 * Writes each text-field change into the view model's input state, which later searches read.
 */
package com.melnevel.globalapp.location

class InputTextChangeHandler(
    private val activity: LocationSearchActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.inputTextState = it
    }
}
