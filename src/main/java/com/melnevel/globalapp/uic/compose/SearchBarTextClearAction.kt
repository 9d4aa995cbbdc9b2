/*
 * Clears the text by sending an empty string through onTextChange rather than writing state
 * directly, then calls onClear if it is set.
 */
package com.melnevel.globalapp.uic.compose

class SearchBarTextClearAction(
    private val onTextChange: (String) -> Unit,
    private val onClear: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onTextChange.invoke("")
        onClear?.invoke()
    }
}
