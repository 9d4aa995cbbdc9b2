package com.melnevel.globalapp.uic.compose

// Clears the text field by reporting an empty value
internal class CustomEditClearLambda(
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    /**
     * As a () -> Unit, an instance can serve directly as a click handler.
     */
    override fun invoke() {
        onValueChange("")
    }
}
