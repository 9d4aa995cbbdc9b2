/*
 * Wraps a radio item's selection callback as a function object that forwards each call.
 */
package com.melnevel.globalapp.more.accountsetting

private class RadioButtonItemClick(private val onSelected: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSelected()
    }
}
