/*
 * A function object whose every invocation forwards to the wrapped onButtonClick callback.
 */
package com.melnevel.globalapp.userlevel

private class OneClickButtonAction(
    private val onButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onButtonClick()
    }
}
