/*
 * Wraps a back-click callback as a function object that forwards each call unchanged.
 */
package com.melnevel.globalapp.more.accountsetting

private class BackClickAction(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }
}
