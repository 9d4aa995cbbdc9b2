/*
 * Wraps a click callback as a function object that forwards each call.
 */
package com.melnevel.globalapp.broadcast.activity

private class ItemClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
