package com.melnevel.globalapp.uic.compose

// Clears the text field by reporting an empty value
internal class CustomEditHintDelClearLambda(
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    /**
     * Being a () -> Unit, an instance can be passed straight to a click parameter.
     */
    override fun invoke() {
        onValueChange("")
    }
}
