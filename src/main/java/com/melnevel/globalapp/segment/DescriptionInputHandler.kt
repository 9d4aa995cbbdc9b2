/*
 * Stores typed description text in shared state; input longer than 200 characters, such as a
 * 250-character paste, keeps only its first 200.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class DescriptionInputHandler(
    private val descState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        descState.value = if (text.length > 200) text.substring(0, 200) else text
    }
}
