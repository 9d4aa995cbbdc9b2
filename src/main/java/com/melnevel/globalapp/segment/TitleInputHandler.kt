/*
 * Stores typed title text in shared state unchanged, with no length cap, unlike the description
 * handler.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class TitleInputHandler(
    private val titleState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        titleState.value = text
    }
}
