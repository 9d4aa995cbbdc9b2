/*
 * Wraps a zero-argument click handler in a class that forwards each invocation unchanged.
 */
package com.melnevel.globalapp.uic.compose

class RowAvatarItemClickAction(
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onItemClick()
    }
}
