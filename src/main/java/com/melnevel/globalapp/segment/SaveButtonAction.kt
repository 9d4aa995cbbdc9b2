/*
 * Click action that reads five shared form states and passes their current values to a save
 * callback, title first.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

/**
 * The states are shared with the input handlers and type setters, so the callback gets whatever
 * those last wrote.
 */
internal class SaveButtonAction(
    private val onSaveClick: (title: String, desc: String, segmentType: Int, roadSurfaceType: Int, segmentsStatus: Int) -> Unit,
    private val titleState: MutableState<String>,
    private val descState: MutableState<String>,
    private val segmentTypeState: MutableState<Int>,
    private val roadSurfaceTypeState: MutableState<Int>,
    private val segmentsStatusState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // A blank title, whether empty or only spaces, skips the callback, so the click does
        // nothing at all.
        if (titleState.value.isNotBlank()) {
            onSaveClick(
                titleState.value,
                descState.value,
                segmentTypeState.value,
                roadSurfaceTypeState.value,
                segmentsStatusState.value
            )
        }
    }
}
