/*
 * A callback that stores each new text value in the view model's input state.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class InputTextSetter(private val activity: ChooseMeetingPointActivity) :
    Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.viewModel.inputTextState = text
    }
}
