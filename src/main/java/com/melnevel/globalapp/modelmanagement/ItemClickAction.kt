/*
 * Wraps a click callback so that invoking this object simply runs it.
 */
package com.melnevel.globalapp.modelmanagement

private class ItemClickAction(private val onItemClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onItemClick()
    }
}
