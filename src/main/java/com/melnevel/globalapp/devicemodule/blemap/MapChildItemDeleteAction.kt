/*
 * Wraps a delete callback as a no-argument function that forwards each call unchanged.
 */
package com.melnevel.globalapp.devicemodule.blemap

class MapChildItemDeleteAction(
    private val onDeleteClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDeleteClick.invoke()
    }
}
