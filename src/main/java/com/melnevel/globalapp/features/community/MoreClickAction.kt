/*
 * Wraps a callback as a function object; invoking it just calls onMoreClick.
 */
package com.melnevel.globalapp.features.community

internal class MoreClickAction(private val onMoreClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMoreClick()
    }
}
