/*
 * Wraps a callback as a function object; invoking it just calls onShareClick.
 */
package com.melnevel.globalapp.features.community

internal class ShareClickAction(private val onShareClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShareClick()
    }
}
