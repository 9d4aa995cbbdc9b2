/*
 * Wraps a back-click callback as a function object that forwards each call.
 */
package com.melnevel.globalapp.broadcast.activity

internal class BackClickAction(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }
}
